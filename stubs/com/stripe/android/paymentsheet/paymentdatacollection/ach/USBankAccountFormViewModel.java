// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormViewModel {
    public static Object d(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.stripe.android.model.Address p3) { return standin.FragmentCalls.note("USBankAccountFormViewModel.d", p0, p1, p2, p3); }
    public static Object j(com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel p0, com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState p1, com.stripe.android.model.PaymentMethod.BillingDetails p2, java.lang.Boolean p3) { return standin.FragmentCalls.note("USBankAccountFormViewModel.j", p0, p1, p2, p3); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("USBankAccountFormViewModel.c", p); }
}
