// Stand-in for AndroidX SavedState (androidx.savedstate.serialization.SavedStateConfigurationKt): only the members the bundled fragments call.
package androidx.savedstate.serialization;

public class SavedStateConfigurationKt {
    public static Object a(java.util.List p0) { return standin.FragmentCalls.note("SavedStateConfigurationKt.a", p0); }
}
