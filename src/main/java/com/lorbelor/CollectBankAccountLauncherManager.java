/*
 * Runs the bank account sheet for the module and turns its outcome into the launcher callback's
 * (succeeded, result, error) call. present installs an event listener and queues the sheet until
 * an activity is ready. It then maps the sheet result into a CollectBankAccountResult, and l
 * clears the listener and settles the callback. Events raised while the sheet is open pass through
 * onFinancialConnectionsEvent to FinancialEventMaps. The listener is set before the sheet opens
 * and is cleared only when a result arrives.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.lorbelor.utils.Errors;
import com.stripe.android.financialconnections.FinancialConnections;
import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Collects a bank account for a payment: its flow events go to JS, its result settles the launcher promise. */
public final class CollectBankAccountLauncherManager {
    private final StripeSdkModule module;

    public CollectBankAccountLauncherManager(StripeSdkModule module) {
        this.module = module;
    }

    public void present(String clientSecret) {
        // Installed before the sheet is built; l removes it when the flow ends.
        FinancialConnections.setEventListener(new FinancialEventListener(module, 0));
        // Completed maps to null rather than to a result type, so l, which tests only for
        // Cancelled and Failed, takes its success branch. Any sheet result that is neither Failed
        // nor Completed becomes Cancelled.
        module.runWhenActivityReady(() -> new FinancialConnectionsSheet(result -> l(this,
                result instanceof FinancialConnectionsSheetResult.Failed
                        ? new CollectBankAccountResult.Failed(((FinancialConnectionsSheetResult.Failed) result).getError())
                        : result instanceof FinancialConnectionsSheetResult.Completed
                                ? null
                                : new CollectBankAccountResult.Cancelled())).present(clientSecret));
    }

    public static void onFinancialConnectionsEvent(StripeSdkModule module, FinancialConnectionsEvent event) {
        FinancialEventMaps.emit(module, event);
    }

    public static Unit l(CollectBankAccountLauncherManager manager, CollectBankAccountResult result) {
        FinancialConnections.clearEventListener();
        Function3 callback = (Function3) new ModuleSupplier(manager.module, 0).invoke();
        if (result instanceof CollectBankAccountResult.Cancelled) {
            callback.invoke(false, null, Errors.createError("Canceled", "Bank account collection was canceled"));
        } else if (result instanceof CollectBankAccountResult.Failed) {
            callback.invoke(false, null, Errors.createError("Failed", ((CollectBankAccountResult.Failed) result).error.getMessage()));
        } else {
            callback.invoke(true, Errors.createResult("paymentIntent", Arguments.createMap()), null);
        }
        return Unit.INSTANCE;
    }
}
