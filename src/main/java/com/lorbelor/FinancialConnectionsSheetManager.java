/*
 * Runs the Financial Connections sheet for the module. present installs an event listener and
 * queues the sheet until an activity is ready, and onResult removes the listener and settles the
 * sheet callback with a success flag, a result map or an error map. Flow events in between pass
 * through onFinancialConnectionsEvent to FinancialEventMaps.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.lorbelor.utils.Errors;
import com.stripe.android.financialconnections.FinancialConnections;
import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;

import kotlin.jvm.functions.Function3;

/** Links bank accounts: its flow events go to JS, its result settles the sheet promise. */
public final class FinancialConnectionsSheetManager {
    private final StripeSdkModule module;

    public FinancialConnectionsSheetManager(StripeSdkModule module) {
        this.module = module;
    }

    public void present(String clientSecret) {
        FinancialConnections.setEventListener(new FinancialEventListener(module, 1));
        module.runWhenActivityReady(() -> new FinancialConnectionsSheet(this::onResult).present(clientSecret));
    }

    /**
     * The listener is cleared before settling, on every branch. A result that is neither Failed
     * nor Completed is reported as Canceled.
     */
    private void onResult(FinancialConnectionsSheetResult result) {
        FinancialConnections.clearEventListener();
        Function3 callback = (Function3) new ModuleSupplier(module, 1).invoke();
        if (result instanceof FinancialConnectionsSheetResult.Failed) {
            callback.invoke(false, null, Errors.createError("Failed",
                    ((FinancialConnectionsSheetResult.Failed) result).getError().getMessage()));
        } else if (result instanceof FinancialConnectionsSheetResult.Completed) {
            // Success reaches JS wrapped under the key "session".
            callback.invoke(true, Errors.createResult("session", Arguments.createMap()), null);
        } else {
            callback.invoke(false, null, Errors.createError("Canceled", "The flow has been canceled"));
        }
    }

    public static void onFinancialConnectionsEvent(StripeSdkModule module, FinancialConnectionsEvent event) {
        FinancialEventMaps.emit(module, event);
    }
}
