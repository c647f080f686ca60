// Stand-in for the PayU SDK (com.payu.checkoutpro.models.PayUCheckoutProConfig): the checkout's settings with the host's listener.
package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;

public class PayUCheckoutProConfig {
    private BaseTransactionListener baseTransactionListener;

    public BaseTransactionListener getBaseTransactionListener$one_payu_biz_sdk_wrapper_android_release() {
        return baseTransactionListener;
    }

    public void setBaseTransactionListener(BaseTransactionListener listener) {
        this.baseTransactionListener = listener;
    }
}
