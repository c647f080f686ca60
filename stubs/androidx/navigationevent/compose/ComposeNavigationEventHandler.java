// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.compose.ComposeNavigationEventHandler): only the members the bundled fragments call.
package androidx.navigationevent.compose;

public class ComposeNavigationEventHandler {
    public static Object l() { return standin.FragmentCalls.note("ComposeNavigationEventHandler.l"); }
    public static Object k() { return standin.FragmentCalls.note("ComposeNavigationEventHandler.k"); }
    public static Object i() { return standin.FragmentCalls.note("ComposeNavigationEventHandler.i"); }
    public static Object j() { return standin.FragmentCalls.note("ComposeNavigationEventHandler.j"); }
}
