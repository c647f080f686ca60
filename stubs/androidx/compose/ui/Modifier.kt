// Stand-in for Jetpack Compose (androidx.compose.ui.Modifier): only the members the bundled fragments call.
// The companion is the empty modifier that modifier chains start from (`Modifier.size(...)`).
package androidx.compose.ui

open class Modifier {
    companion object : Modifier()
}
