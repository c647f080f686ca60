// Stand-in for the PayU SDK's PhonePe module (com.payu.phonepe.callbacks.PayUPhonePeCallback): the merchant's payment callback.
package com.payu.phonepe.callbacks;

public abstract class PayUPhonePeCallback {
    public void onPaymentOptionSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentOptionFailure(String payuResponse, String merchantResponse) {
    }
}
