/*
 * Stacks a tap-to-add card screen in a column: a top gap scaled from
 * LocalTapToAddMaxContentHeight, the card for brand and last4, an optional subtitle, and then the
 * caller's content pushed to the bottom.
 */
package com.stripe.android.common.taptoadd.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.stripe.android.model.CardBrand

@Composable
internal fun ColumnScope.TapToAddCardLayout(
    brand: CardBrand,
    last4: String?,
    subtitle: String?,
    content: @Composable () -> Unit,
) {
    // The gap is 3% of the max content height, so 600.dp gives 18.dp; size sets the width as well.
    Spacer(
        modifier = Modifier.size(
            LocalTapToAddMaxContentHeight.current * SCREEN_POSITION_MULTIPLIER
        )
    )

    TapToAddCard(
        brand = brand,
        last4 = last4
    )

    Spacer(modifier = Modifier.height(35.dp))

    subtitle?.let {
        Text(
            text = it,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.size(35.dp))
    }

    // Takes all leftover column height so the content sits at the bottom.
    Spacer(modifier = Modifier.weight(1f))

    content()
}

private const val SCREEN_POSITION_MULTIPLIER = 0.03f
