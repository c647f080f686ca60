// Stand-in for Jetpack Compose (androidx.compose.ui.text.input.EditProcessor): only the members the bundled fragments call.
package androidx.compose.ui.text.input;

public class EditProcessor {
    public static Object a(Object... p) { return standin.FragmentCalls.note("EditProcessor.a", p); }
}
