// Stand-in for the Stripe Android SDK (com.stripe.android.core.strings.ResolvableString): only the members the bundled fragments call.
package com.stripe.android.core.strings;

public class ResolvableString {
}
