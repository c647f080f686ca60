// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.WalletButtonsInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class WalletButtonsInteractor {
    public static class WalletButton {
        public static class GooglePay {
        }
        public static class Link {
        }
        public static class ShopPay {
        }
    }
}
