// Stand-in for AndroidX Navigation (androidx.navigation.NavDeepLink): only the members the bundled fragments call.
package androidx.navigation;

public class NavDeepLink {
}
