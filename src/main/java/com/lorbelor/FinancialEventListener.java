/*
 * Forwards each financial connections event, together with the stored module, to one of two static
 * handlers. Kind 0 goes to CollectBankAccountLauncherManager and any other value goes to
 * FinancialConnectionsSheetManager.
 */
package com.lorbelor;

import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEventListener;

public final class FinancialEventListener implements FinancialConnectionsEventListener {
    public final int kind;
    public final StripeSdkModule module;

    public FinancialEventListener(StripeSdkModule stripeSdkModule, int i) {
        this.kind = i;
        this.module = stripeSdkModule;
    }

    /**
     * The event is passed through unchanged and nothing is returned.
     */
    @Override
    public final void onEvent(FinancialConnectionsEvent financialConnectionsEvent) {
        int i = this.kind;
        StripeSdkModule stripeSdkModule = this.module;
        switch (i) {
            case 0:
                CollectBankAccountLauncherManager.onFinancialConnectionsEvent(stripeSdkModule, financialConnectionsEvent);
                return;
            default:
                FinancialConnectionsSheetManager.onFinancialConnectionsEvent(stripeSdkModule, financialConnectionsEvent);
                return;
        }
    }
}
