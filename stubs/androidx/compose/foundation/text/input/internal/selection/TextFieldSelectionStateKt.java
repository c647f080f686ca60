// Stand-in for Jetpack Compose (androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.input.internal.selection;

public class TextFieldSelectionStateKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("TextFieldSelectionStateKt.a", p); }
}
