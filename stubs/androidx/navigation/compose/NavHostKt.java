// Stand-in for AndroidX Navigation (androidx.navigation.compose.NavHostKt): only the members the bundled fragments call.
package androidx.navigation.compose;

public class NavHostKt {
    public static Object v(androidx.navigation.NavHostController p0, androidx.navigation.NavGraph p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("NavHostKt.v", p0, p1, p2, p3, p4, p5, p6); }
    public static Object r(Object... p) { return standin.FragmentCalls.note("NavHostKt.r", p); }
    public static Object x(Object... p) { return standin.FragmentCalls.note("NavHostKt.x", p); }
}
