// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.analytics.EventReporter): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.analytics;

/**
 * A class here; the SDK declares EventReporter as an interface.
 */
public class EventReporter {
    public enum Mode {
        Complete,
        Custom,
        Embedded
    }
}
