// Stand-in for AndroidX SavedState (androidx.savedstate.serialization.SavedStateConfiguration_androidKt): only the members the bundled fragments call.
package androidx.savedstate.serialization;

public class SavedStateConfiguration_androidKt {
    public static Object a(java.util.List p0) { return standin.FragmentCalls.note("SavedStateConfiguration_androidKt.a", p0); }
}
