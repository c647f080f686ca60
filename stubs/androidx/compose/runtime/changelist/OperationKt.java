// Stand-in for Jetpack Compose (androidx.compose.runtime.changelist.OperationKt): only the members the bundled fragments call.
package androidx.compose.runtime.changelist;

public class OperationKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("OperationKt.a", p); }
}
