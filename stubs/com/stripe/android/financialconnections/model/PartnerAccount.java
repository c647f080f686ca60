// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.model.PartnerAccount): only the members the bundled fragments call.
package com.stripe.android.financialconnections.model;

/**
 * Empty, unlike the SDK's.
 */
public class PartnerAccount {
}
