// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.NavigationEventTransitionState): only the members the bundled fragments call.
package androidx.navigationevent;

public class NavigationEventTransitionState {
}
