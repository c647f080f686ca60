// Stand-in for AndroidX Lifecycle (androidx.lifecycle.compose.LifecycleResumePauseEffectScope): only the members the bundled fragments call.
package androidx.lifecycle.compose;

public class LifecycleResumePauseEffectScope {
}
