// Stand-in for AndroidX Lifecycle (androidx.lifecycle.compose.DropUnlessLifecycleKt): only the members the bundled fragments call.
package androidx.lifecycle.compose;

public class DropUnlessLifecycleKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("DropUnlessLifecycleKt.a", p); }
}
