// Stand-in for Jetpack Compose (androidx.compose.ui.text.intl.LocaleList): only the members the bundled fragments call.
package androidx.compose.ui.text.intl;

public class LocaleList {
}
