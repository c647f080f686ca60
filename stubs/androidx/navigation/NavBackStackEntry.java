// Stand-in for AndroidX Navigation (androidx.navigation.NavBackStackEntry): only the members the bundled fragments call.
package androidx.navigation;

public class NavBackStackEntry {
}
