// Stand-in for the payments SDK's com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationActivity {
    public static Object x(Object... p) { return standin.FragmentCalls.note("BacsMandateConfirmationActivity.x", p); }
}
