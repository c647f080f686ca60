// Stand-in for the payments SDK's com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.payments.bankaccount.ui;

public class CollectBankAccountViewModel {
    public static Object a(Object... p) { return standin.FragmentCalls.note("CollectBankAccountViewModel.a", p); }
}
