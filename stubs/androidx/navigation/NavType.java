// Stand-in for AndroidX Navigation (androidx.navigation.NavType): only the members the bundled fragments call.
package androidx.navigation;

public class NavType {
}
