// Stand-in for the PayU SDK's UPI module (com.payu.upisdk.callbacks.PayUUPICallback): the merchant's callback.
package com.payu.upisdk.callbacks;

public abstract class PayUUPICallback {
    public void isPaymentOptionAvailable(boolean isAvailable, String paymentOption) {
    }

    public void onPaymentFailure(String payuResult, String merchantResponse) {
    }

    public void onPaymentSuccess(String payuResult, String merchantResponse) {
    }
}
