// Stand-in for Jetpack Compose (androidx.compose.foundation.layout.SpacerKt): only the members the bundled fragments call.
@file:JvmName("SpacerKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import standin.FragmentCalls

@Composable
fun Spacer(modifier: Modifier) {
    // Records only; Compose lays out space.
    FragmentCalls.note("SpacerKt.Spacer", modifier)
}
