// Stand-in for Jetpack Compose (androidx.compose.ui.semantics.Role): only the members the bundled fragments call.
package androidx.compose.ui.semantics;

public class Role {
}
