/*
 * Registers one view factory under VIEW_TYPE when attached to an engine, handing it the engine's
 * messenger and this plugin. It also tracks the current activity through the activity lifecycle
 * callbacks. The factory reads getActivity each time a view is created, so a view made while the
 * activity is detached, such as during a configuration change, receives null.
 */
package com.ralronia.flutter.vdoplayer;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ralronia.aegis.player.VdoPlayerSetting;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * The plugin: registers the player view's factory with the engine and keeps the activity the
 * views are shown in.
 */
public class RalroniaFlutterPlugin implements FlutterPlugin, ActivityAware {

    /**
     * The Dart side must create its platform views with this exact string for this factory to be
     * used.
     */
    public static final String VIEW_TYPE = "com.ralronia.flutter.vdoplayer/VdoPlayerUiView";

    private Activity activity;

    /**
     * The playback mode stored under its name; no name or an unknown one is DEFAULT.
     */
    public static VdoPlayerSetting.VdoPlaybackMode getVdoPlaybackMode(String mode) {
        if (mode != null) {
            // Compares against each constant's exact name, so the match is case-sensitive: a mode
            // that differs only in case counts as unknown and gives DEFAULT.
            for (VdoPlayerSetting.VdoPlaybackMode playbackMode : VdoPlayerSetting.VdoPlaybackMode.values()) {
                if (playbackMode.name().equals(mode)) {
                    return playbackMode;
                }
            }
        }
        return VdoPlayerSetting.VdoPlaybackMode.DEFAULT;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE,
                new VdoPlayerUiPlatformViewFactory(binding.getBinaryMessenger(), this));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared on every detach so views created between detach and reattach get null rather
        // than the old activity; reattaching sets it again.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    Activity getActivity() {
        return activity;
    }
}
