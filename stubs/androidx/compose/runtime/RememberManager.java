// Stand-in for Jetpack Compose (androidx.compose.runtime.RememberManager): only the members the bundled fragments call.
package androidx.compose.runtime;

public class RememberManager {
}
