// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.consent;

/**
 * Supplies no preview values, unlike the SDK.
 */
public class ConsentPreviewParameterProvider {
    public static class ConsentPreviewState {
    }
}
