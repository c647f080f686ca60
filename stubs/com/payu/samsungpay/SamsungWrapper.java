// Stand-in for the PayU SDK's Samsung Pay module (com.payu.samsungpay.SamsungWrapper), loaded by name: this device has no
// Samsung Pay, so it reports the option unavailable and a payment as failed, through the handler it was given.
package com.payu.samsungpay;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationHandler;

public class SamsungWrapper {
    private final InvocationHandler handler;

    SamsungWrapper(InvocationHandler handler) {
        this.handler = handler;
    }

    public void checkSamsungPayAvailability(String key, String txnId, String samsungMerchantId, Context context) throws Throwable {
        handler.invoke(this, SamsungPayEvents.class.getMethod("isPaymentOptionAvailable", boolean.class, String.class),
                new Object[] {false, "SAMSUNGPAY"});
    }

    public void makePayment(Activity activity, String postData) throws Throwable {
        handler.invoke(this, SamsungPayEvents.class.getMethod("onPaymentFailure", String.class, String.class),
                new Object[] {"Samsung Pay is not available on this device", null});
    }
}
