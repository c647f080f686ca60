// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.generic.GenericScreenState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.generic;

/**
 * Empty here, unlike the SDK's.
 */
public class GenericScreenState {
}
