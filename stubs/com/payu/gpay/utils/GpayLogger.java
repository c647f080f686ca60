// Stand-in for the PayU SDK's Google Pay module (com.payu.gpay.utils.GpayLogger): debug log.
package com.payu.gpay.utils;

import android.util.Log;

public final class GpayLogger {
    private GpayLogger() {
    }

    public static void log(String message) {
        Log.d("PayUGpay", String.valueOf(message));
    }
}
