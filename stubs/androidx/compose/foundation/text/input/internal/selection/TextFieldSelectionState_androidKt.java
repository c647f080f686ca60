// Stand-in for Jetpack Compose (androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.input.internal.selection;

public class TextFieldSelectionState_androidKt {
    public static Object d(Object... p) { return standin.FragmentCalls.note("TextFieldSelectionState_androidKt.d", p); }
}
