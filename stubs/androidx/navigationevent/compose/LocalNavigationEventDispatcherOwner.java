// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner): only the members the bundled fragments call.
package androidx.navigationevent.compose;

public class LocalNavigationEventDispatcherOwner {
    public static Object a() { return standin.FragmentCalls.note("LocalNavigationEventDispatcherOwner.a"); }
}
