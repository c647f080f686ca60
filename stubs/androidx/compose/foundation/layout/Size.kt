// Stand-in for Jetpack Compose (androidx.compose.foundation.layout.SizeKt): only the members the bundled fragments call.
@file:JvmName("SizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import standin.FragmentCalls

/**
 * Discards the receiver chain; Compose appends the size.
 */
fun Modifier.size(size: Dp): Modifier {
    FragmentCalls.note("SizeKt.size", this, size)
    return Modifier()
}

fun Modifier.height(height: Dp): Modifier {
    FragmentCalls.note("SizeKt.height", this, height)
    return Modifier()
}
