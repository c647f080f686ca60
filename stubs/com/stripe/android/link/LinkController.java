// Stand-in for the payments SDK's com.stripe.android.link.LinkController (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link;

public class LinkController {
    public static class PaymentMethodType {
    }
}
