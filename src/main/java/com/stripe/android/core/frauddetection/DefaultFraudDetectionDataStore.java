/*
 * Gives access to one preferences file, named by PREF_NAME and opened in private mode, so only
 * this app can read it.
 */
package com.stripe.android.core.frauddetection;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the fraud-detection data in the app's private preferences.
 */
public final class DefaultFraudDetectionDataStore {
    static final String PREF_NAME = "FraudDetectionDataStore";

    private DefaultFraudDetectionDataStore() {
    }

    /** The preferences the store reads and writes. */
    public static SharedPreferences a(Context context) {
        // Within a process, Android returns the same SharedPreferences instance for the same name,
        // so repeated calls share one state.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
