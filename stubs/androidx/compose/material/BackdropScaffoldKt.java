// Stand-in for Jetpack Compose (androidx.compose.material.BackdropScaffoldKt): only the members the bundled fragments call.
package androidx.compose.material;

public class BackdropScaffoldKt {
    public static Object a(androidx.compose.material.BackdropValue p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("BackdropScaffoldKt.a", p0, p1, p2, p3, p4, p5); }
    public static Object u(Object... p) { return standin.FragmentCalls.note("BackdropScaffoldKt.u", p); }
}
