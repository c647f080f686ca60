// Stand-in for Jetpack Compose (androidx.compose.runtime.retain.RetainedValuesStore): only the members the bundled fragments call.
package androidx.compose.runtime.retain;

public class RetainedValuesStore {
}
