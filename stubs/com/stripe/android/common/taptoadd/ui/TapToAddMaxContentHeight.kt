// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.LocalTapToAddMaxContentHeight): only the members the bundled fragments call.
// No composition provides a height here: current is the default, 600.dp.
package com.stripe.android.common.taptoadd.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalTapToAddMaxContentHeight: ProvidableCompositionLocal<Dp> = ProvidableCompositionLocal { 600.dp }
