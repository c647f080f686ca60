// Stand-in for Jetpack Compose (androidx.compose.material.MenuKt): only the members the bundled fragments call.
package androidx.compose.material;

public class MenuKt {
    public static Object b(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.Modifier p1, boolean p2, androidx.compose.foundation.layout.PaddingValues p3, androidx.compose.foundation.interaction.MutableInteractionSource p4, kotlin.jvm.functions.Function3 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("MenuKt.b", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
