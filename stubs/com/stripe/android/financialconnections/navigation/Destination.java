// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.navigation.Destination): only the members the bundled fragments call.
package com.stripe.android.financialconnections.navigation;

public class Destination {
}
