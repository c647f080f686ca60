/*
 * Forwards the Google Pay readiness flag to one of two receivers held as a plain Object. With kind
 * 0 the target is cast to GooglePayPaymentMethodLauncherManager, and otherwise to a Compose State.
 */
package com.lorbelor;

import androidx.compose.runtime.State;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherKt;

public final class GooglePayReadyListener implements GooglePayPaymentMethodLauncher.ReadyCallback {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onReady throws ClassCastException.
     */
    public final Object target;

    public GooglePayReadyListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReady(boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                GooglePayPaymentMethodLauncherManager.onGooglePayReady((GooglePayPaymentMethodLauncherManager) obj, z);
                return;
            default:
                GooglePayPaymentMethodLauncherKt.a((State) obj, z);
                return;
        }
    }
}
