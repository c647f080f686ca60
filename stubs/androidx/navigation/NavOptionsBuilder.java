// Stand-in for AndroidX Navigation (androidx.navigation.NavOptionsBuilder): only the members the bundled fragments call.
package androidx.navigation;

public class NavOptionsBuilder {
}
