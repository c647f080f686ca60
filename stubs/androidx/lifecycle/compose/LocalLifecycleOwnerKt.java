// Stand-in for AndroidX Lifecycle (androidx.lifecycle.compose.LocalLifecycleOwnerKt): only the members the bundled fragments call.
package androidx.lifecycle.compose;

public class LocalLifecycleOwnerKt {
    public static Object a() { return standin.FragmentCalls.note("LocalLifecycleOwnerKt.a"); }
}
