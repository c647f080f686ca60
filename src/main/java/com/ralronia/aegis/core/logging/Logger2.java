package com.ralronia.aegis.core.logging;

import android.util.Log;

/**
 * The SDK's static helpers: logging first.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
