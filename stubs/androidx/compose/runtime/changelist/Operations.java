// Stand-in for Jetpack Compose (androidx.compose.runtime.changelist.Operations): only the members the bundled fragments call.
package androidx.compose.runtime.changelist;

public class Operations {
    public static Object a(Object... p) { return standin.FragmentCalls.note("Operations.a", p); }
}
