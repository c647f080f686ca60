// Stand-in for the Stripe Android SDK's GooglePayPaymentMethodLauncherKt: a(state, ready) hands the
// ready answer to the ReadyCallback that the Compose state currently holds.
package com.stripe.android.googlepaylauncher;

import androidx.compose.runtime.State;

public final class GooglePayPaymentMethodLauncherKt {
    private GooglePayPaymentMethodLauncherKt() {
    }

    public static void a(State state, boolean isReady) {
        ((GooglePayPaymentMethodLauncher.ReadyCallback) state.getValue()).onReady(isReady);
    }
}
