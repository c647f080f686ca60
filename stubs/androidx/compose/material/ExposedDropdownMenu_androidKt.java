// Stand-in for Jetpack Compose (androidx.compose.material.ExposedDropdownMenu_androidKt): only the members the bundled fragments call.
package androidx.compose.material;

public class ExposedDropdownMenu_androidKt {
    public static Object a(boolean p0, androidx.compose.ui.focus.FocusRequester p1) { return standin.FragmentCalls.note("ExposedDropdownMenu_androidKt.a", p0, p1); }
}
