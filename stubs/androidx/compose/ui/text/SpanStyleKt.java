// Stand-in for Jetpack Compose (androidx.compose.ui.text.SpanStyleKt): only the members the bundled fragments call.
package androidx.compose.ui.text;

public class SpanStyleKt {
    public static Object a() { return standin.FragmentCalls.note("SpanStyleKt.a"); }
}
