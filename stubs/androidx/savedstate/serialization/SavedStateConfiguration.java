// Stand-in for AndroidX SavedState (androidx.savedstate.serialization.SavedStateConfiguration): only the members the bundled fragments call.
package androidx.savedstate.serialization;

public class SavedStateConfiguration {
}
