// Stand-in for AndroidX SavedState (androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt): only the members the bundled fragments call.
package androidx.savedstate.compose;

public class LocalSavedStateRegistryOwnerKt {
    public static Object a() { return standin.FragmentCalls.note("LocalSavedStateRegistryOwnerKt.a"); }
}
