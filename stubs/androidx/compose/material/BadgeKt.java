// Stand-in for Jetpack Compose (androidx.compose.material.BadgeKt): only the members the bundled fragments call.
package androidx.compose.material;

public class BadgeKt {
    public static Object b(kotlin.jvm.functions.Function3 p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function3 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("BadgeKt.b", p0, p1, p2, p3, p4, p5, p6); }
}
