// Stand-in for AndroidX SavedState (androidx.savedstate.internal.SavedStateRegistryImpl): only the members the bundled fragments call.
package androidx.savedstate.internal;

public class SavedStateRegistryImpl {
    public static Object b() { return standin.FragmentCalls.note("SavedStateRegistryImpl.b"); }
}
