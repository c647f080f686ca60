// Stand-in for Jetpack Compose (androidx.compose.runtime.DisposableEffectScope): only the members the bundled fragments call.
package androidx.compose.runtime;

public class DisposableEffectScope {
}
