// Stand-in for Jetpack Compose (androidx.compose.material.MaterialTheme): only the members the bundled fragments call.
// No composition provides a theme here: the values are the default light theme's.
package androidx.compose.material

import androidx.compose.runtime.Composable

object MaterialTheme {
    val colors: Colors
        @Composable get() = Colors()

    val typography: Typography
        @Composable get() = Typography()
}
