// Stand-in for Jetpack Compose (androidx.compose.material.ScaffoldKt): only the members the bundled fragments call.
package androidx.compose.material;

public class ScaffoldKt {
    public static Object h(boolean p0, int p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function3 p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, androidx.compose.foundation.layout.WindowInsets p6, kotlin.jvm.functions.Function2 p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("ScaffoldKt.h", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
}
