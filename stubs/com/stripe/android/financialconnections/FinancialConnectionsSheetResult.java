// Stand-in for the Stripe Android SDK's FinancialConnectionsSheetResult: how the bank linking sheet ended.
package com.stripe.android.financialconnections;

public abstract class FinancialConnectionsSheetResult {
    private FinancialConnectionsSheetResult() {
    }

    public static final class Canceled extends FinancialConnectionsSheetResult {
        public static final Canceled INSTANCE = new Canceled();

        private Canceled() {
        }
    }

    /**
     * Here Completed carries no session, unlike the SDK's, which holds the linked session.
     */
    public static final class Completed extends FinancialConnectionsSheetResult {
        public Completed() {
        }
    }

    public static final class Failed extends FinancialConnectionsSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
