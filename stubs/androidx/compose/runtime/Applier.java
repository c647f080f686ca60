// Stand-in for Jetpack Compose (androidx.compose.runtime.Applier): only the members the bundled fragments call.
package androidx.compose.runtime;

public class Applier {
}
