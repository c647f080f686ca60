// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.Color): only the members the bundled fragments call.
package androidx.compose.ui.graphics

/**
 * Holds a Long; the library's Color wraps a ULong.
 */
data class Color(val value: Long)
