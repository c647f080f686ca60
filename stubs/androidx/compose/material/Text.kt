// Stand-in for Jetpack Compose (androidx.compose.material.TextKt): only the members the bundled fragments call.
@file:JvmName("TextKt")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import standin.FragmentCalls

/**
 * Color and style have no defaults here, unlike the library's Text.
 */
@Composable
fun Text(text: String, color: Color, style: TextStyle) {
    FragmentCalls.note("TextKt.Text", text, color, style)
}
