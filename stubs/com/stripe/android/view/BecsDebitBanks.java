// Stand-in for the payments SDK's com.stripe.android.view.BecsDebitBanks (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.view;

public class BecsDebitBanks {
    public static class Bank {
    }
}
