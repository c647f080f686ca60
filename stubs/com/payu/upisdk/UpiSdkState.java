// Stand-in for the PayU SDK's UPI module (com.payu.upisdk.UpiSdkState): holds the merchant's callback.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

public enum UpiSdkState {
    SINGLETON;

    public PayUUPICallback upiCallback;
}
