// Stand-in for the PayU SDK's Samsung Pay module (com.payu.samsungpay.SamsungPayEvents): the events the module reports through its handler.
package com.payu.samsungpay;

public interface SamsungPayEvents {
    void isPaymentOptionAvailable(boolean isAvailable, String paymentOption);

    void onPaymentFailure(String payuResult, String merchantResponse);
}
