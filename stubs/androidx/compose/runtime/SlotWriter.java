// Stand-in for Jetpack Compose (androidx.compose.runtime.SlotWriter): only the members the bundled fragments call.
package androidx.compose.runtime;

public class SlotWriter {
}
