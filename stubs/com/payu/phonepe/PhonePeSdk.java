// Stand-in for the PayU SDK's PhonePe module (com.payu.phonepe.PhonePeSdk): holds the merchant's callback.
package com.payu.phonepe;

import com.payu.phonepe.callbacks.PayUPhonePeCallback;

public enum PhonePeSdk {
    SINGLETON;

    private PayUPhonePeCallback callback;

    public PayUPhonePeCallback getCallback() {
        return callback;
    }

    public void setCallback(PayUPhonePeCallback callback) {
        this.callback = callback;
    }
}
