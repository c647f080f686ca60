// Stand-in for AndroidX Navigation (androidx.navigation.NavGraph): only the members the bundled fragments call.
package androidx.navigation;

public class NavGraph {
}
