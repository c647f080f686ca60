/*
 * Translates a map of embed settings into a VdoInitParams through its builder. convert first picks
 * one playback source: an offline media id, an OTP with playback info, or a token with a video id.
 * It then adds an optional direct media URL, with or without a license URL, and applies each
 * non-null entry of embedInfoOptions. Absent or null options leave the builder's defaults in
 * place. Values are cast directly to String, int, boolean, ArrayList and HashMap, so entries must
 * already have those types.
 */
package com.ralronia.flutter.vdoplayer;

import com.ralronia.aegis.player.VdoInitParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EmbedInfoToVdoInitParams {

    private final Map<String, Object> embedInfo;

    public EmbedInfoToVdoInitParams(Map<String, Object> embedInfo) {
        this.embedInfo = embedInfo;
    }

    public VdoInitParams convert() {

        final VdoInitParams.Builder builder = new VdoInitParams.Builder();

        // "offline" must be present as a Boolean because it is unboxed. When it is true, only
        // mediaId is used, as the offline media id, and otp, token and playbackInfo are ignored.
        if ((boolean) embedInfo.get("offline")) {
            builder.setOfflinePlayback((String) embedInfo.get("mediaId"));
        } else {
            // A non-null otp takes precedence and is paired with playbackInfo; otherwise token is
            // paired with mediaId, which is used as the video id.
            if (embedInfo.containsKey("otp") && embedInfo.get("otp") != null) {
                builder.setOtp((String) embedInfo.get("otp"));
                builder.setPlaybackInfo((String) embedInfo.get("playbackInfo"));
            } else {
                builder.setToken((String) embedInfo.get("token"));
                builder.setVideoId((String) embedInfo.get("mediaId"));
            }
        }

        // When both URLs are non-null, the two-argument source is used; mediaUrl alone uses the
        // one-argument form; a licenseUrl without a mediaUrl is ignored.
        if (embedInfo.containsKey("mediaUrl") && embedInfo.containsKey("licenseUrl")
                && embedInfo.get("mediaUrl") != null && embedInfo.get("licenseUrl") != null) {
            builder.configureMediaSource(
                    (String) embedInfo.get("mediaUrl"),
                    (String) embedInfo.get("licenseUrl"));
        } else if (embedInfo.containsKey("mediaUrl")) {
            if (embedInfo.get("mediaUrl") != null) {
                builder.configureMediaSource(
                        (String) embedInfo.get("mediaUrl"));
            }
        }

        Map<String, Object> embedInfoOptions = (Map<String, Object>) embedInfo.get("embedInfoOptions");
        if (embedInfoOptions != null) {

            if (embedInfoOptions.get("preferredCaptionsLanguage") != null) {
                builder.setPreferredCaptionsLanguage((String) embedInfoOptions.get("preferredCaptionsLanguage"));
            }

            // Either bound alone still sets a clip, with the other filled by 0 or
            // Integer.MAX_VALUE. For example, only startTimeMs 5000 gives setClips(5000,
            // Integer.MAX_VALUE), and only endTimeMs 9000 gives setClips(0, 9000).
            if (embedInfoOptions.get("startTimeMs") != null || embedInfoOptions.get("endTimeMs") != null) {
                int startTimeMs = embedInfoOptions.get("startTimeMs") != null ? (int) embedInfoOptions.get("startTimeMs") : 0;
                int endTimeMs = embedInfoOptions.get("endTimeMs") != null ? (int) embedInfoOptions.get("endTimeMs") : Integer.MAX_VALUE;
                builder.setClips(startTimeMs, endTimeMs);
            }

            if (embedInfoOptions.get("resumeTimeMs") != null) {
                builder.setResumeTime((int) embedInfoOptions.get("resumeTimeMs"));
            }

            if (embedInfoOptions.get("maxVideoBitrateKbps") != null) {
                builder.setMaxVideoBitrateKbps((int) embedInfoOptions.get("maxVideoBitrateKbps"));
            }

            if (embedInfoOptions.get("disableAnalytics") != null) {
                builder.setDisableAnalytics((boolean) embedInfoOptions.get("disableAnalytics"));
            }

            if (embedInfoOptions.get("allowAdbDebugging") != null) {
                builder.setAllowAdbDebugging((boolean) embedInfoOptions.get("allowAdbDebugging"));
            }

            if (embedInfoOptions.get("autoplay") != null) {
                builder.setAutoplay((boolean) embedInfoOptions.get("autoplay"));
            }

            if (embedInfoOptions.get("forceLowestBitrate") != null) {
                builder.setForceLowestBitrate((boolean) embedInfoOptions.get("forceLowestBitrate"));
            }

            if (embedInfoOptions.get("forceHighestSupportedBitrate") != null) {
                builder.setForceHighestSupportedBitrate((boolean) embedInfoOptions.get("forceHighestSupportedBitrate"));
            }

            if (embedInfoOptions.get("techOverride") != null) {
                // The list is copied into a String array, so every element must be a String.
                String[] techOverride = (String[]) ((ArrayList) embedInfoOptions.get("techOverride")).toArray(new String[0]);
                builder.setTechOverride(techOverride);
            }

            if (embedInfoOptions.get("configMap") != null) {
                builder.updateConfig((HashMap) embedInfoOptions.get("configMap"));
            }

            if (embedInfoOptions.get("customPlayerId") != null) {
                builder.setCustomPlayer((String) embedInfoOptions.get("customPlayerId"));
            }

            // Only a true value enables auto resume; false behaves the same as an absent key.
            if (embedInfoOptions.get("allowAutoResume") != null && (boolean) embedInfoOptions.get("allowAutoResume")) {
                builder.enableAutoResume();
            }
        }

        return builder.build();
    }
}
