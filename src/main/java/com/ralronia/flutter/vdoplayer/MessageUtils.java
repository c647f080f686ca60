/*
 * Static helpers that copy the fields of the SDK's error, media and track objects into fresh
 * HashMaps, keyed by the names the Dart side reads. A further helper turns state codes into
 * strings. Values are put as they are, with no renaming of values or change of unit, and each call
 * builds new maps, so no two results share state.
 */
package com.ralronia.flutter.vdoplayer;

import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the SDK's values into the maps and lists the Dart side reads from the channels.
 */
final class MessageUtils {

    private MessageUtils() {
    }

    static Map<String, Object> errorInfoMap(ErrorDescription errorDescription) {
        // All three keys are always present, even when a value is null, since HashMap accepts null
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("errorCode", errorDescription.errorCode);
        map.put("errorMsg", errorDescription.errorMsg);
        map.put("httpStatusCode", errorDescription.httpStatusCode);
        return map;
    }

    /**
     * The details of the media that finished loading; null when the player has no media.
     */
    static Map<String, Object> loadResultMap(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", mediaInfo.type);
        map.put("mediaId", mediaInfo.mediaId);
        map.put("title", mediaInfo.title);
        map.put("description", mediaInfo.description);
        map.put("duration", mediaInfo.duration);
        return map;
    }

    static List<Map<String, Object>> trackMapList(Track[] tracks) {
        List<Map<String, Object>> list = new ArrayList<>();
        // A null array gives an empty list rather than null, so the Dart side always gets a list;
        // a null element inside the array would throw NullPointerException at track.id.
        if (tracks == null) {
            return list;
        }
        // One map per track, in array order, so list index i describes tracks[i].
        for (Track track : tracks) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", track.id);
            map.put("type", track.type);
            map.put("language", track.language);
            map.put("label", track.label);
            map.put("width", track.width);
            map.put("height", track.height);
            map.put("bitrate", track.bitrate);
            map.put("codec", track.codec);
            map.put("mimeType", track.mimeType);
            list.add(map);
        }
        return list;
    }

    /**
     * The player's state codes 1..4 by the names of the Dart enum; any other code is "unknown".
     */
    static String playerStateName(int playbackState) {
        // E.g. 3 gives "ready", while 0 or 5 give "unknown".
        switch (playbackState) {
            case 1:
                return "idle";
            case 2:
                return "buffering";
            case 3:
                return "ready";
            case 4:
                return "ended";
            default:
                return "unknown";
        }
    }
}
