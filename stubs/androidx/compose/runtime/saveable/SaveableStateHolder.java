// Stand-in for Jetpack Compose (androidx.compose.runtime.saveable.SaveableStateHolder): only the members the bundled fragments call.
package androidx.compose.runtime.saveable;

public class SaveableStateHolder {
}
