// Stand-in for the Stripe Android SDK's FinancialConnectionsSheet, a billing service's bank linking
// sheet: presenting it tells the listener the sheet opened and was closed, and answers Canceled.
package com.stripe.android.financialconnections;

import android.os.Handler;
import android.os.Looper;

import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;

import java.util.Collections;

public final class FinancialConnectionsSheet {
    private final FinancialConnectionsSheetResultCallback callback;

    public FinancialConnectionsSheet(FinancialConnectionsSheetResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, this shows no flow and ignores the secret: it always emits open, then
     * cancel, then answers Canceled.
     */
    public void present(String clientSecret) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FinancialConnections.emitEvent(new FinancialConnectionsEvent("open", Collections.emptyMap()));
            FinancialConnections.emitEvent(new FinancialConnectionsEvent("cancel", Collections.emptyMap()));
            callback.onFinancialConnectionsSheetResult(FinancialConnectionsSheetResult.Canceled.INSTANCE);
        });
    }
}
