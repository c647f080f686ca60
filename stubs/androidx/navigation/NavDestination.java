// Stand-in for AndroidX Navigation (androidx.navigation.NavDestination): only the members the bundled fragments call.
package androidx.navigation;

public class NavDestination {
}
