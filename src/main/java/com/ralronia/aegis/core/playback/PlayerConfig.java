/*
 * Base for player configurations: it copies the playback mode, download location and maximum
 * buffer from a VdoPlayerSetting.Builder. Static helpers read and write playback mode strings in a
 * private SharedPreferences file, and both readers fall back to DEFAULT's name.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;

import com.ralronia.aegis.player.VdoPlayerSetting;

public abstract class PlayerConfig {

    public static final String VDO_PREFERENCES_FILE_NAME = "com_ralronia_aegis_setting";
    public static final String VDO_PLAYING_PLAYBACK_MODE = "VDO_PLAYING_PLAYBACK_MODE";
    public static final String VDO_REQUESTED_PLAYBACK_MODE = "VDO_REQUESTED_PLAYBACK_MODE";

    public VdoPlayerSetting.VdoPlaybackMode playbackMode;
    public String downloadLocation;
    public int maxBufferMs;

    public PlayerConfig(VdoPlayerSetting.Builder config) {
        this.playbackMode = config.vdoPlaybackMode;
        this.downloadLocation = config.downloadLocation;
        this.maxBufferMs = config.maxBufferMs;
    }

    public static void setVdoPlayingPlaybackMode(Context context, String playbackMode) {
        // Mode 0 is Context.MODE_PRIVATE; apply writes to disk asynchronously but updates the
        // in-memory values at once, so an immediate read sees the new mode.
        context.getSharedPreferences(VDO_PREFERENCES_FILE_NAME, 0)
                .edit()
                .putString(VDO_PLAYING_PLAYBACK_MODE, playbackMode)
                .apply();
    }

    public static String getVdoPlayingPlaybackMode(Context context) {
        // Returns the name of DEFAULT when no playing mode has been stored.
        return context.getSharedPreferences(VDO_PREFERENCES_FILE_NAME, 0)
                .getString(VDO_PLAYING_PLAYBACK_MODE, VdoPlayerSetting.VdoPlaybackMode.DEFAULT.toString());
    }

    public static String getVdoRequestedPlaybackMode(Context context) {
        // The requested mode is only read here, and an absent key yields DEFAULT's name.
        return context.getSharedPreferences(VDO_PREFERENCES_FILE_NAME, 0)
                .getString(VDO_REQUESTED_PLAYBACK_MODE, VdoPlayerSetting.VdoPlaybackMode.DEFAULT.toString());
    }
}
