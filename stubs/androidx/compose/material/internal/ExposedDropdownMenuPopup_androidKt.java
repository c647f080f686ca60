// Stand-in for Jetpack Compose (androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt): only the members the bundled fragments call.
package androidx.compose.material.internal;

public class ExposedDropdownMenuPopup_androidKt {
    public static Object j(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.window.PopupPositionProvider p1, kotlin.jvm.functions.Function2 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("ExposedDropdownMenuPopup_androidKt.j", p0, p1, p2, p3, p4, p5, p6); }
}
