// Stand-in for Jetpack Compose (androidx.compose.material.ExposedDropdownMenuBoxScope): only the members the bundled fragments call.
package androidx.compose.material;

public class ExposedDropdownMenuBoxScope {
    public static Object a(androidx.compose.material.ExposedDropdownMenuBoxScope p0, boolean p1, kotlin.jvm.functions.Function0 p2, androidx.compose.ui.Modifier p3, androidx.compose.foundation.ScrollState p4, kotlin.jvm.functions.Function3 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("ExposedDropdownMenuBoxScope.a", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
