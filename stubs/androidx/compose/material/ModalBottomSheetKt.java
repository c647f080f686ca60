// Stand-in for Jetpack Compose (androidx.compose.material.ModalBottomSheetKt): only the members the bundled fragments call.
package androidx.compose.material;

public class ModalBottomSheetKt {
    public static Object l(Object... p) { return standin.FragmentCalls.note("ModalBottomSheetKt.l", p); }
}
