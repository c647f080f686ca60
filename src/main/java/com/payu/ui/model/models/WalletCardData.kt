/*
 * Mutable data holder pairing one wallet's display values (name, balance, optional drawable icon,
 * flags, texts) with its payment option.
 */
package com.payu.ui.model.models

import androidx.annotation.DrawableRes
import com.payu.base.models.OlwPaymentOption

data class WalletCardData(
    var walletName: String,
    var currentBalance: Double,
    @DrawableRes var walletIcon: Int? = null,
    var showInsufficientTag: Boolean,
    var showTopUpCard: Boolean,
    var minTopUpAmountNeeded: Double,
    var actionText: String,
    var paymentOption: OlwPaymentOption
)
