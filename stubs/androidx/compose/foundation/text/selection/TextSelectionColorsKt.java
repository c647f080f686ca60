// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.TextSelectionColorsKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class TextSelectionColorsKt {
    public static Object a() { return standin.FragmentCalls.note("TextSelectionColorsKt.a"); }
}
