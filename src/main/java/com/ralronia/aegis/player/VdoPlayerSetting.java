/*
 * Player settings built through the nested Builder, which holds defaults and chained setters.
 * build() passes the builder to the constructor, which lets PlayerConfig read it first and then
 * copies the three values into inherited fields. A Builder can also be seeded from an existing
 * setting to derive a changed copy. applySettings persists the values to shared preferences, where
 * they can later be read by key.
 */
package com.ralronia.aegis.player;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralronia.aegis.core.playback.PlayerConfig;

public final class VdoPlayerSetting extends PlayerConfig {

  public VdoPlayerSetting(Builder builder) {
    super(builder);
    playbackMode = builder.vdoPlaybackMode;
    downloadLocation = builder.downloadLocation;
    maxBufferMs = builder.maxBufferMs;
  }

  /**
   * Writes the three values into the private "com_ralronia_aegis_setting" preferences, one
   * asynchronous edit per key. playbackMode must be non-null or toString() throws.
   */
  public void applySettings(@NonNull Context context) {
    SharedPreferences settingPref = context.getSharedPreferences("com_ralronia_aegis_setting", Context.MODE_PRIVATE);
    settingPref.edit().putString("VDO_DOWNLOAD_LOCATION", downloadLocation).apply();
    // The stored string is the enum constant name, such as "CONTINUE_PLAYBACK_ON_APP_EXIT",
    // because VdoPlaybackMode does not override toString.
    settingPref.edit().putString("VDO_REQUESTED_PLAYBACK_MODE", playbackMode.toString()).apply();
    settingPref.edit().putInt("BUFFERING_GOAL_MS", maxBufferMs).apply();
  }

  public enum VdoPlaybackMode {
    DEFAULT,
    CONTINUE_PLAYBACK_ON_BACK_PRESS,
    CONTINUE_PLAYBACK_ON_APP_EXIT,
  }


  public static final class Builder {

    @NonNull
    public VdoPlaybackMode vdoPlaybackMode = VdoPlaybackMode.DEFAULT;
    @Nullable
    public String downloadLocation;
    /**
     * The default buffering goal is 50,000 ms, or 50 seconds. No setter checks the range, so zero
     * or negative values pass through unchanged.
     */
    public int maxBufferMs = 50_000;


    public Builder() {
    }


    public Builder(@NonNull VdoPlayerSetting setting) {
      vdoPlaybackMode = setting.playbackMode;
      downloadLocation = setting.downloadLocation;
      maxBufferMs = setting.maxBufferMs;
    }

    public VdoPlayerSetting build() {
      return new VdoPlayerSetting(this);
    }

    public Builder setDownloadLocation(@Nullable String path) {
      downloadLocation = path;
      return this;
    }

    public Builder setMaxBufferMs(int maxBufferMs) {
      this.maxBufferMs = maxBufferMs;
      return this;
    }

    public Builder setPlaybackBehavior(@NonNull VdoPlaybackMode vdoPlaybackMode) {
      this.vdoPlaybackMode = vdoPlaybackMode;
      return this;
    }
  }
}
