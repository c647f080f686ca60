// Stand-in for the PayU SDK (com.payu.checkoutpro.layers.PaymentLayer): the checkout's payment layer and its settings.
package com.payu.checkoutpro.layers;

import com.payu.checkoutpro.models.PayUCheckoutProConfig;

public class PaymentLayer {
    public final PayUCheckoutProConfig config;

    public PaymentLayer(PayUCheckoutProConfig config) {
        this.config = config;
    }
}
