/*
 * Copies the fields of a VdoInitParams into a top-level map plus a nested embedInfoOptions map.
 * The nesting and key names must stay in step with the converter the class comment names, or the
 * round trip breaks. A null params gives null, not an empty map.
 */
package com.ralronia.flutter.vdoplayer;

import com.ralronia.aegis.player.VdoInitParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The reverse of {@link EmbedInfoToVdoInitParams}: the params as the embed-info map the Dart side
 * sent, with the same keys and value types.
 */
final class VdoInitParamsToMap {

    private VdoInitParamsToMap() {
    }

    static Map<String, Object> convert(VdoInitParams params) {
        if (params == null) {
            return null;
        }
        Map<String, Object> embedInfo = new HashMap<>();
        embedInfo.put("offline", params.offlinePlayback);
        embedInfo.put("mediaId", params.mediaId);
        embedInfo.put("otp", params.otp);
        embedInfo.put("playbackInfo", params.playbackInfo);
        embedInfo.put("token", params.token);
        embedInfo.put("mediaUrl", params.mediaUrl);
        embedInfo.put("licenseUrl", params.licenseUrl);

        Map<String, Object> options = new HashMap<>();
        options.put("preferredCaptionsLanguage", params.preferredCaptionsLanguage);
        // The clip bounds go in only for a clipped params, and as int, not long; e.g. with clipped
        // false there is no startTimeMs key at all.
        if (params.clipped) {
            options.put("startTimeMs", (int) params.startTimeMs);
            options.put("endTimeMs", (int) params.endTimeMs);
        }
        // The remaining option keys are always written, holding null where a field is null, so a
        // reader finds the key even when the value is unset.
        options.put("resumeTimeMs", params.resumeTimeMs);
        options.put("maxVideoBitrateKbps", params.maxVideoBitrateKbps);
        options.put("disableAnalytics", params.disableAnalytics);
        options.put("allowAdbDebugging", params.allowAdbDebugging);
        options.put("autoplay", params.autoplay);
        options.put("forceLowestBitrate", params.forceLowestBitrate);
        options.put("forceHighestSupportedBitrate", params.forceHighestSupportedBitrate);
        if (params.techOverride != null) {
            // Copied into a new ArrayList, so the map holds a List of its own rather than a view
            // of the params' array; when techOverride is null the key is left out.
            options.put("techOverride", new ArrayList<>(Arrays.asList(params.techOverride)));
        }
        options.put("configMap", params.configMap);
        options.put("customPlayerId", params.customPlayerId);
        // The key differs from the field: isAutoResumeEnabled is sent as allowAutoResume.
        options.put("allowAutoResume", params.isAutoResumeEnabled);
        embedInfo.put("embedInfoOptions", options);
        return embedInfo;
    }
}
