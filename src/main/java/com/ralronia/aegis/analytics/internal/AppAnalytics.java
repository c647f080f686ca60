/*
 * Returns a random UUID that is created on the first call and read back from private shared
 * preferences afterwards.
 */
package com.ralronia.aegis.analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The analytics id of this app install: made once, then kept in the app's preferences.
 */
public class AppAnalytics {
    private static final String PREFS = "vdo_analytics";
    private static final String KEY_ID = "analytics_id";

    public synchronized String getAnalyticsId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a later call in the same process reads this id.
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
