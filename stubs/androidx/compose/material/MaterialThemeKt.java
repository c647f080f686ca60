// Stand-in for Jetpack Compose (androidx.compose.material.MaterialThemeKt): only the members the bundled fragments call.
package androidx.compose.material;

public class MaterialThemeKt {
    public static Object a(androidx.compose.material.Colors p0, androidx.compose.material.Typography p1, androidx.compose.material.Shapes p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("MaterialThemeKt.a", p0, p1, p2, p3, p4, p5, p6, p7); }
}
