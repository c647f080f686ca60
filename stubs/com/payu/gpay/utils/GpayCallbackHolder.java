// Stand-in for the PayU SDK's Google Pay module (com.payu.gpay.utils.GpayCallbackHolder): holds the merchant's callback and dialog view.
package com.payu.gpay.utils;

import android.view.View;

import com.payu.gpay.callbacks.PayUGPayCallback;

public enum GpayCallbackHolder {
    SINGLETON;

    private PayUGPayCallback payUGPayCallback;
    private View payUCustomDialogView;

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public void setPayUGPayCallback(PayUGPayCallback callback) {
        this.payUGPayCallback = callback;
    }

    public View getPayUCustomDialogView() {
        return payUCustomDialogView;
    }

    public void setPayUCustomDialogView(View view) {
        this.payUCustomDialogView = view;
    }
}
