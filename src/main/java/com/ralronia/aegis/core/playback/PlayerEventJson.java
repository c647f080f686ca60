/*
 * Turns playback events into JSON and passes it to a PlayerSession for telemetry. Aggregated
 * media3 PlaybackStats are sent as a beat, load and general failures are recorded as errors, and
 * track lists and DRM state are sent as named events. Every public method does nothing when
 * session is null. The error reporters read name, status code, url and description from the
 * PlaybackError's nested LoadError, and use its muted flag to choose the recorded error type.
 */
package com.ralronia.aegis.core.playback;

import androidx.media3.common.C;
import androidx.media3.exoplayer.analytics.PlaybackStats;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.media.Track;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class PlayerEventJson {

    /**
     * Builds a small object holding the PlaybackError's message under "message" and its code under
     * "vdo", with hasError set to true.
     */
    private static JSONObject buildErrorJson(PlaybackError error) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("hasError", true);
        obj.put("message", error.message);
        obj.put("vdo", error.errorCode);
        return obj;
    }

    public static void reportPlaybackStats(PlayerSession session, PlaybackStats stats)
            throws JSONException {
        if (session != null) {
            JSONObject obj = new JSONObject();
            PlayerUtils utils = PlayerUtils.INSTANCE;
            // Rates and ratios are rounded through PlayerUtils.roundTo2, while audioUnderrunRate
            // and rebufferCount receive raw totals.
            obj.put("droppedFramesRate", utils.roundTo2(stats.getDroppedFramesRate()));
            obj.put("audioUnderrunRate", stats.totalAudioUnderruns);
            obj.put("rebufferCount", stats.totalRebufferCount);
            obj.put("rebufferRate", utils.roundTo2(stats.getRebufferRate()));
            obj.put("rebufferTimeRatio", utils.roundTo2(stats.getRebufferTimeRatio()));
            // Values that media3 reports as C.TIME_UNSET or C.LENGTH_UNSET are left out rather
            // than sent as those placeholder numbers.
            if (stats.maxRebufferTimeMs != C.TIME_UNSET) {
                obj.put("maxRebufferTime", stats.maxRebufferTimeMs);
            }
            // Mean bandwidth comes in bits per second, and the integer division drops any
            // remainder: 2,499,999 becomes 2499.
            if (stats.getMeanBandwidth() != C.LENGTH_UNSET) {
                // kbps
                obj.put("meanBandwidth", stats.getMeanBandwidth() / 1000);
            }
            if (stats.totalValidJoinTimeMs != C.TIME_UNSET) {
                obj.put("joinTime", stats.totalValidJoinTimeMs);
            }
            if (stats.getMeanSeekTimeMs() != C.TIME_UNSET) {
                obj.put("meanSeekTime", stats.getMeanSeekTimeMs());
            }
            // All stats go to the session together as one beat.
            session.addBeat(obj);
        }
    }

    public static void reportLoadError(
            PlayerSession session, String errorClass, String engine, PlaybackError error)
            throws JSONException {
        if (session != null) {
            JSONObject obj = new JSONObject();
            obj.put("name", error.loadError.name);
            obj.put("errorCode", error.errorCode);
            obj.put("errorClass", errorClass);
            obj.put("network", engine);
            obj.put("statusCode", error.loadError.errorCode);
            obj.put("url", error.loadError.url);
            // The response text is cut by Logger2.truncate with a limit of 1000 so large bodies do
            // not inflate the payload.
            obj.put("response", Logger2.truncate(error.loadError.desc, 1000));
            // The payload is the same either way; only the recorded type changes, "mutedError" for
            // muted failures and "loadError" otherwise.
            if (error.loadError.muted) {
                session.recordError(errorCodeOf(error), "mutedError", obj.toString());
            } else {
                session.recordError(errorCodeOf(error), "loadError", obj.toString());
            }
        }
    }

    /**
     * Returns the code as an Integer for recordError's first argument.
     */
    private static Integer errorCodeOf(PlaybackError error) {
        return error.errorCode;
    }

    public static void reportTracks(PlayerSession session, Track[] tracks) throws JSONException {
        if (session != null) {
            JSONArray array = new JSONArray();
            // Builds one object per track in array order, all sent as a single "trackChange"
            // event; a null array throws NullPointerException here.
            for (Track track : tracks) {
                JSONObject obj = new JSONObject();
                obj.put("type", track.type);
                obj.put("codec", track.codec);
                obj.put("height", track.height);
                obj.put("width", track.width);
                obj.put("mimeType", track.mimeType);
                obj.put("bitrate", track.bitrate);
                array.put(obj);
            }
            session.recordEventWithData("trackChange", array.toString());
        }
    }

    public static void reportError(PlayerSession session, String engine, PlaybackError error)
            throws JSONException {
        if (session != null) {
            JSONObject obj = new JSONObject();
            obj.put("name", error.loadError.name);
            obj.put("errorCode", error.errorCode);
            // Unlike reportLoadError, the errorClass here is fixed and the non-muted type is
            // "error".
            obj.put("errorClass", "VdoExo");
            obj.put("network", engine);
            obj.put("statusCode", error.loadError.errorCode);
            obj.put("url", error.loadError.url);
            obj.put("response", Logger2.truncate(error.loadError.desc, 1000));
            if (error.loadError.muted) {
                session.recordError(errorCodeOf(error), "mutedError", obj.toString());
            } else {
                session.recordError(errorCodeOf(error), "error", obj.toString());
            }
        }
    }

    public static void reportDrmState(PlayerSession session, String state) {
        if (session != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("State", state);
                session.recordEventWithData("DrmSession", obj.toString());
            } catch (Exception e) {
            }
        }
    }
}
