// Stand-in for Jetpack Compose (androidx.compose.runtime.snapshots.SnapshotStateObserver): only the members the bundled fragments call.
package androidx.compose.runtime.snapshots;

public class SnapshotStateObserver {
    public static Object c(Object... p) { return standin.FragmentCalls.note("SnapshotStateObserver.c", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("SnapshotStateObserver.b", p); }
}
