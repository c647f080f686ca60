// Stand-in for the payments SDK's com.stripe.android.core.networking.AnalyticsRequestV2Storage (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.core.networking;

public class AnalyticsRequestV2Storage {
}
