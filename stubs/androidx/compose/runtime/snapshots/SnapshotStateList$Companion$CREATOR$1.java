// Stand-in for Jetpack Compose (androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1): only the members the bundled fragments call.
package androidx.compose.runtime.snapshots;

public class SnapshotStateList$Companion$CREATOR$1 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("SnapshotStateList$Companion$CREATOR$1.a", p); }
}
