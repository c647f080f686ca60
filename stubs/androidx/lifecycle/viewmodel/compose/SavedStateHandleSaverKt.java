// Stand-in for AndroidX Lifecycle (androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt): only the members the bundled fragments call.
package androidx.lifecycle.viewmodel.compose;

public class SavedStateHandleSaverKt {
    public static Object e(Object... p) { return standin.FragmentCalls.note("SavedStateHandleSaverKt.e", p); }
    public static Object f(Object... p) { return standin.FragmentCalls.note("SavedStateHandleSaverKt.f", p); }
}
