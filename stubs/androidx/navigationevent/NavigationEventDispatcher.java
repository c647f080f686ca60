// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.NavigationEventDispatcher): only the members the bundled fragments call.
package androidx.navigationevent;

public class NavigationEventDispatcher {
}
