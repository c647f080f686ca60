// Stand-in for the Stripe Android SDK (com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult): only the members the bundled fragments call.
package com.stripe.android.payments.bankaccount.navigation;

public class CollectBankAccountResult {
    public static final class Cancelled extends CollectBankAccountResult {
    }
    public static final class Failed extends CollectBankAccountResult {
        public final Throwable error;
        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
