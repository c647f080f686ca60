// Stand-in for Jetpack Compose (androidx.compose.foundation.layout.ColumnScope): only the members the bundled fragments call.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import standin.FragmentCalls

open class ColumnScope {
    /**
     * Unlike Compose, no positive-weight check; receiver chain is discarded.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier {
        FragmentCalls.note("ColumnScope.weight", this, weight, fill)
        return Modifier()
    }

    fun Modifier.align(alignment: Alignment.Horizontal): Modifier {
        FragmentCalls.note("ColumnScope.align", this, alignment)
        return Modifier()
    }
}
