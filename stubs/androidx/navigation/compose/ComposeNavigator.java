// Stand-in for AndroidX Navigation (androidx.navigation.compose.ComposeNavigator): only the members the bundled fragments call.
package androidx.navigation.compose;

public class ComposeNavigator {
}
