// Stand-in for the payments SDK's com.stripe.android.common.taptoadd.ui.TapToAddConfirmationInteractor (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddConfirmationInteractor {
    public static class State {
    }
}
