// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionRegistrarKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class SelectionRegistrarKt {
    public static Object a() { return standin.FragmentCalls.note("SelectionRegistrarKt.a"); }
}
