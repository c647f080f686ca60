// Stand-in for the PayU SDK's Google Pay module (com.payu.gpay.callbacks.PayUGPayCallback): the merchant's payment callback.
package com.payu.gpay.callbacks;

public abstract class PayUGPayCallback {
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onGpayErrorReceived(int errorCode, String description) {
    }
}
