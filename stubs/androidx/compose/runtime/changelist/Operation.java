// Stand-in for Jetpack Compose (androidx.compose.runtime.changelist.Operation): only the members the bundled fragments call.
package androidx.compose.runtime.changelist;

public class Operation {
    public static class TestOperation {
        public static Object c(androidx.compose.runtime.Applier p0, androidx.compose.runtime.SlotWriter p1, androidx.compose.runtime.RememberManager p2) { return standin.FragmentCalls.note("Operation.TestOperation.c", p0, p1, p2); }
    }
}
