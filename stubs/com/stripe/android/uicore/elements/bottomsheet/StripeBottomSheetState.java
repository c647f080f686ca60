// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState): only the members the bundled fragments call.
package com.stripe.android.uicore.elements.bottomsheet;

public class StripeBottomSheetState {
}
