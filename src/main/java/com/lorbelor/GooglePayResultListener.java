/*
 * Passes every Google Pay launcher result to the static
 * GooglePayPaymentMethodLauncherManager.onGooglePayResult. It keeps no state, so all instances
 * behave alike.
 */
package com.lorbelor;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public final class GooglePayResultListener implements GooglePayPaymentMethodLauncher.ResultCallback {
    @Override
    public final void onResult(GooglePayPaymentMethodLauncher.Result result) {
        GooglePayPaymentMethodLauncherManager.onGooglePayResult(result);
    }
}
