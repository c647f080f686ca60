// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.PaymentSheet): only the members the bundled fragments call.
package com.stripe.android.paymentsheet;

public class PaymentSheet {
    public static class Appearance {
        public static class Embedded {
            public static class RowStyle {
                public static class FlatWithDisclosure {
                }
            }
        }
    }
    public static class ButtonThemes {
        public static class LinkButtonTheme {
        }
    }
}
