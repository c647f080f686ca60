// Stand-in for the payments SDK's com.stripe.android.core.networking.SendAnalyticsRequestV2Worker (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.core.networking;

public class SendAnalyticsRequestV2Worker {
    public static class Companion {
        public static Object a(Object... p) { return standin.FragmentCalls.note("SendAnalyticsRequestV2Worker.Companion.a", p); }
    }
}
