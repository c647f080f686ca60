// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionManagerKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class SelectionManagerKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("SelectionManagerKt.b", p); }
}
