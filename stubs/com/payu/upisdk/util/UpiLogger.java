// Stand-in for the PayU SDK's UPI module (com.payu.upisdk.util.UpiLogger): debug log.
package com.payu.upisdk.util;

import android.util.Log;

public final class UpiLogger {
    private UpiLogger() {
    }

    public static void log(String message) {
        Log.d("PayUUpi", String.valueOf(message));
    }
}
