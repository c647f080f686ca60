// Stand-in for Jetpack Compose (androidx.compose.foundation.text.BasicTextFieldKt): only the members the bundled fragments call.
package androidx.compose.foundation.text;

public class BasicTextFieldKt {
    public static Object j(boolean p0, kotlinx.coroutines.flow.MutableSharedFlow p1) { return standin.FragmentCalls.note("BasicTextFieldKt.j", p0, p1); }
}
