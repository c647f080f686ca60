// Stand-in for androidx.compose.runtime.snapshots.Snapshot (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.runtime.snapshots;

public class Snapshot {
}
