// Stand-in for AndroidX Lifecycle (androidx.lifecycle.compose.LifecycleStartStopEffectScope): only the members the bundled fragments call.
package androidx.lifecycle.compose;

public class LifecycleStartStopEffectScope {
}
