// Stand-in for AndroidX Navigation (androidx.navigation.NavHostController): only the members the bundled fragments call.
package androidx.navigation;

public class NavHostController {
}
