/*
 * Opens the payment option picker for one JS promise. present queues a DefaultFlowController until
 * an activity is ready, and onPaymentOptionResult settles the promise. Both outcomes resolve it
 * and never reject it.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.lorbelor.utils.Errors;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.model.PaymentOption;

/** Lets the customer pick a payment option and settles the JS promise with it. */
public final class PaymentSheetManager {
    private final StripeSdkModule module;
    private final Promise promise;

    public PaymentSheetManager(StripeSdkModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    public void present() {
        // Built inside the queued task, so an activity exists when it runs.
        module.runWhenActivityReady(() ->
                new DefaultFlowController(new PaymentOptionResultListener(this, 0)).presentPaymentOptions());
    }

    /**
     * A result without a payment option is treated as a cancellation; otherwise only the option's
     * label goes to JS, as {paymentOption: {label}}.
     */
    public static void onPaymentOptionResult(PaymentSheetManager manager, PaymentOptionResult result) {
        PaymentOption option = result.getPaymentOption();
        if (option == null) {
            manager.promise.resolve(Errors.createError("Canceled",
                    "The payment option selection flow has been canceled"));
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putString("label", option.getLabel());
        manager.promise.resolve(Errors.createResult("paymentOption", map));
    }
}
