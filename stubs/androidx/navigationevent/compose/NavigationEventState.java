// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.compose.NavigationEventState): only the members the bundled fragments call.
package androidx.navigationevent.compose;

public class NavigationEventState {
}
