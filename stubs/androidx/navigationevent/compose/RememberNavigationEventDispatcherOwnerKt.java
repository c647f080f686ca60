// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt): only the members the bundled fragments call.
package androidx.navigationevent.compose;

public class RememberNavigationEventDispatcherOwnerKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("RememberNavigationEventDispatcherOwnerKt.a", p); }
}
