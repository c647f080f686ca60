// Stand-in for Jetpack Compose (androidx.compose.foundation.text.CoreTextFieldKt): only the members the bundled fragments call.
package androidx.compose.foundation.text;

public class CoreTextFieldKt {
    public static Object c(boolean p0, androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter p1) { return standin.FragmentCalls.note("CoreTextFieldKt.c", p0, p1); }
}
