// Stand-in for AndroidX Navigation (androidx.navigation.NavOptions): only the members the bundled fragments call.
package androidx.navigation;

public class NavOptions {
}
