// Stand-in for the Stripe Android SDK (com.stripe.android.common.ui.LoadingIndicatorKt): only the members the bundled fragments call.
package com.stripe.android.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import standin.FragmentCalls

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color) {
    FragmentCalls.note("LoadingIndicatorKt.LoadingIndicator", modifier, color)
}
