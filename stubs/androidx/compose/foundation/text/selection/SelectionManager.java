// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionManager): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class SelectionManager {
    public static Object b(Object... p) { return standin.FragmentCalls.note("SelectionManager.b", p); }
}
