/*
 * Base for payment wrappers: subclasses implement the payment start and the availability check,
 * and callback receives events.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

/**
 * A payment module reached through a wrapper; its events go to callback.
 */
public abstract class BasePaymentWrapper {

    /**
     * WrapperInvocationHandler reads this at each event, so it can be set or replaced after events
     * have started.
     */
    public PayUUPICallback callback;

    public abstract void startPayment(Activity activity, String paymentString);

    public abstract void checkAvailability(Context context, String key, String txnId, String samsungMerId);
}
