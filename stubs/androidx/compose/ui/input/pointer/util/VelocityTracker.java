// Stand-in for Jetpack Compose (androidx.compose.ui.input.pointer.util.VelocityTracker): only the members the bundled fragments call.
package androidx.compose.ui.input.pointer.util;

public class VelocityTracker {
}
