// Stand-in for the PayU SDK's PhonePe module (com.payu.phonepe.PhonePeLogger): debug log.
package com.payu.phonepe;

import android.util.Log;

public final class PhonePeLogger {
    private PhonePeLogger() {
    }

    public static void log(String message) {
        Log.d("PayUPhonePe", String.valueOf(message));
    }
}
