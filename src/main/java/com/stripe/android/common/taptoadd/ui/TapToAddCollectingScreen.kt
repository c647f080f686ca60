/*
 * Shows a primary-coloured loading indicator centred in the column, with weighted spacers above
 * and below that split the free height.
 */
package com.stripe.android.common.taptoadd.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.stripe.android.common.ui.LoadingIndicator

@Composable
internal fun ColumnScope.TapToAddCollectingScreen() {
    Spacer(
        modifier = Modifier.weight(1f)
    )

    LoadingIndicator(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.primary
    )

    // Has the same weight as the upper spacer, so the indicator sits at the vertical middle.
    Spacer(
        modifier = Modifier.weight(1f)
    )
}
