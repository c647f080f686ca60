// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddCardKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.model.CardBrand
import standin.FragmentCalls

/**
 * Unlike the SDK composable, this emits no UI; it only records brand and last4.
 */
@Composable
fun TapToAddCard(brand: CardBrand, last4: String?) {
    FragmentCalls.note("TapToAddCardKt.TapToAddCard", brand, last4)
}

fun d(p0: CardBrand?, p1: String?, p2: Modifier?, p3: Int, p4: Int, p5: Composer?, p6: Int?): Any? =
    FragmentCalls.note("TapToAddCardKt.d", p0, p1, p2, p3, p4, p5, p6)

fun a(p0: CardBrand?, p1: String?, p2: Int, p3: Composer?, p4: Int): Any? =
    FragmentCalls.note("TapToAddCardKt.a", p0, p1, p2, p3, p4)

fun e(vararg p: Any?): Any? = FragmentCalls.note("TapToAddCardKt.e", *p)
