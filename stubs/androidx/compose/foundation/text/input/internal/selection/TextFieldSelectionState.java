// Stand-in for Jetpack Compose (androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState): only the members the bundled fragments call.
package androidx.compose.foundation.text.input.internal.selection;

public class TextFieldSelectionState {
    public static Object l(Object... p) { return standin.FragmentCalls.note("TextFieldSelectionState.l", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("TextFieldSelectionState.e", p); }
}
