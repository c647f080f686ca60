/*
 * A singleton over one app-private SharedPreferences file. The instance holds no state, so every
 * getter reads the file through the context it is given, and every setter writes with apply, which
 * updates the in-memory copy at once and saves to disk asynchronously; a get right after a set
 * therefore sees the new value.
 */
package com.ralronia.aegis.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The viewer's player preferences that outlive a session: caption language, bitrate cap and
 * playback speed, kept in the app-private preferences.
 */
public final class CaptionPrefs {
    private static final String PREFS = "com_ralronia_aegis_player_prefs";
    private static final String KEY_LANGUAGE = "captionLanguage";
    private static final String KEY_MAX_BITRATE = "maxBitrate";
    private static final String KEY_SPEED = "playbackSpeed";
    private static CaptionPrefs instance;

    private CaptionPrefs() {
    }

    public static synchronized CaptionPrefs getInstance() {
        if (instance == null) {
            instance = new CaptionPrefs();
        }
        return instance;
    }

    /**
     * Looked up on each call; Android caches the SharedPreferences object per file name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The last chosen caption language, or null. */
    public String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, null);
    }

    public void setLanguage(Context context, String language) {
        // Writing a null language removes the key, so getLanguage returns null again.
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The stored bitrate cap in bits per second, 0 when none. */
    public int getMaxBitrate(Context context) {
        return prefs(context).getInt(KEY_MAX_BITRATE, 0);
    }

    public void setMaxBitrate(Context context, int bitrate) {
        prefs(context).edit().putInt(KEY_MAX_BITRATE, bitrate).apply();
    }

    /** The last playback speed, 1.0 when none. */
    public float getSpeed(Context context) {
        return prefs(context).getFloat(KEY_SPEED, 1.0f);
    }

    public void setSpeed(Context context, float speed) {
        prefs(context).edit().putFloat(KEY_SPEED, speed).apply();
    }

    /** The stored playback speed, as the player picks its closest speed step. */
    public double getPlaybackSpeed(Context context) {
        // Widens the stored float to a double: a stored 1.25f returns 1.25, and an unset value
        // returns 1.0.
        return getSpeed(context);
    }
}
