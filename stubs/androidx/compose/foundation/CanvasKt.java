// Stand-in for Jetpack Compose (androidx.compose.foundation.CanvasKt): only the members the bundled fragments call.
package androidx.compose.foundation;

public class CanvasKt {
    public static Object a(androidx.compose.ui.Modifier p0, java.lang.String p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("CanvasKt.a", p0, p1, p2, p3, p4, p5); }
}
