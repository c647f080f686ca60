/*
 * Abstract base for one telemetry session. Its constructor stamps the start time, initializes
 * DeviceInfo2, takes a session id from RequestBuilder and builds sessionJson from embed info,
 * dimensions, referrer details, viewer, device and SDK descriptions, locales, and empty beats,
 * events and traces arrays. The abstract methods form the recording API that concrete sessions
 * implement. buildBeat is a static helper that packs one heartbeat sample into a compact JSON
 * object.
 */
package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ralronia.aegis.core.appinfo.PlayerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayerSession {
    /**
     * Built once in the constructor; the reference is final, but the object's contents can still
     * change.
     */
    public final JSONObject sessionJson;
    public final long startTime;

    public final String mediaId;
    public final boolean offline;
    public String sessionId;
    public String tech;

    public PlayerSession(Context context, JSONObject embedInfo, String mediaId, JSONObject dimensions,
                            String refUrl, String refVer, String viewerId, boolean downloadMode) throws SessionInitException{
        this.mediaId = mediaId;
        this.offline = downloadMode;
        this.startTime = System.currentTimeMillis();

        DeviceInfo2.getInstance().initialize();

        // Assigned before the JSON is built, so the "session" key below carries this id.
        this.sessionId = RequestBuilder.getSecret();

        sessionJson = new JSONObject();
        try {
            sessionJson.put("sessionInitTime", startTime);
            sessionJson.put("embedInfo", embedInfo);

            // A media object holding just the id is added only when embedInfo has no playbackInfo
            // key.
            if(!embedInfo.has("playbackInfo"))
                sessionJson.put("media", new JSONObject().put("id", mediaId));

            sessionJson.put("dimensions", dimensions);
            sessionJson.put("refUrl", refUrl);
            sessionJson.put("refVersion", refVer);
            sessionJson.put("platform", "ralronia");
            // tech has not been assigned yet, so it is null here, and org.json drops a key whose
            // value is null; refUrl, refVer and viewerId likewise vanish when passed as null.
            sessionJson.put("tech", tech);
            sessionJson.put("viewer", viewerId);
            sessionJson.put("device", deviceInfo(context));
            sessionJson.put("sdk", sdkInfo());
            sessionJson.put("sdkSessionId", RequestBuilder.getAuthToken());
            sessionJson.put("languages", RequestBuilder.buildLocales());
            sessionJson.put("session", sessionId);
            JSONObject sdkInfo = PlayerUtils.INSTANCE.getSdkInfoJson();
            if(sdkInfo!=null) {
                sessionJson.put("toolkit", sdkInfo);
            }

            sessionJson.put("beats", new JSONArray());
            sessionJson.put("events", new JSONArray());
            sessionJson.put("traces", new JSONArray());

        } catch (JSONException e) {
            DeviceInfo.logError("CSH", Log.getStackTraceString(e));
            // Any JSON failure aborts construction as SessionInitException, which
            // DownloadSessionManager and SessionRegistry catch and log around their RequestBuilder
            // calls.
            throw new SessionInitException("err", e);
        }
    }

    /**
     * Groups build and app facts under a single "android" key; for a non-null context, isDebug and
     * isSigned always hold opposite values.
     */
    private static JSONObject deviceInfo(Context context) throws JSONException {
        JSONObject sessionStaticsInfo = new JSONObject();
        sessionStaticsInfo.put("apiLevel", Build.VERSION.SDK_INT);
        sessionStaticsInfo.put("sdkVersion", "1.29.5");
        sessionStaticsInfo.put("dev", DeviceInfo.device);
        sessionStaticsInfo.put("man", DeviceInfo.manufacturer);
        sessionStaticsInfo.put("model", DeviceInfo.model);
        sessionStaticsInfo.put("brand", DeviceInfo.brand);
        sessionStaticsInfo.put("prod", DeviceInfo.product);
        sessionStaticsInfo.put("type", DeviceInfo.getDeviceType(context));
        sessionStaticsInfo.put("primaryAbi", DeviceInfo.getPrimaryAbi());
        sessionStaticsInfo.put("secondaryAbi", DeviceInfo.getSecondaryAbi());
        sessionStaticsInfo.put("isDebug", DeviceInfo.isDebuggable(context));
        sessionStaticsInfo.put("isSigned", context != null ? !DeviceInfo.isDebuggable(context): false); // not debuggable is treated as signed
        sessionStaticsInfo.put("vendor", DeviceInfo.getInstallerName(context));
        sessionStaticsInfo.put("lastBootTime", DeviceInfo.getBootTime()); // in seconds
        sessionStaticsInfo.put("lastOSUpdateTime", Build.TIME); // in ms
        return new JSONObject().put("android", sessionStaticsInfo);
    }

    private static JSONObject sdkInfo() throws JSONException{
        return com.fasterxml.jackson.databind.jsontype.impl.a.p("name", "android", "version", "1.29.5")
                .put("versionCode", 142);
    }

    public abstract void setTrack(String value);
    public abstract void setError(String value);
    public abstract void setSource(String value);
    public abstract void setQuality (String value);

    public abstract void recordDimensionChange(String tag);
    public abstract void setCaptionLanguage(String tag);
    public abstract void setPlaybackState(int state);
    public abstract void setPosition(long position);
    public abstract void addEvent(JSONObject event);
    public abstract void recordEvent(String tag);
    public abstract void recordError(Integer errCode, String msg, String tag);
    public abstract void recordList(String tag, String[] listNames);
    public abstract void setBufferedTime(long bufferedTime);
    public abstract void addEmbedEvent(JSONObject embedInfo, String mediaId, String dimensions);
    public abstract void addBeat(JSONObject beat);
    public abstract void addTraces(JSONArray traces);
    public abstract void end();
    public abstract void recordTrack(String event, String lang, int trackCount, String[] trackList);
    public abstract void recordEventWithData(String name, String data);

    public boolean hasSessionId() {
        // sessionId is public and mutable, so this reflects any later reassignment, not only the
        // constructor value.
        return (sessionId!=null);
    }

    public int getElapsedTime() {
        // Milliseconds since construction, narrowed to int: 90,000 ms after start gives 90000, and
        // beyond 2,147,483,647 ms (about 24.8 days) the cast wraps to negative values.
        return (int) (System.currentTimeMillis() - startTime);
    }

    public static JSONObject buildBeat(int playbackState, int position, int bufferedTime, int initalLoadTime,
                                 int startBuffer, int stage, double speed, boolean background,
                                 boolean seeking, int bitrate, int res, boolean isInView, boolean isWindowInFocus,
                                 boolean isVideoInFocus, String activeProfileName, int videoBuffer, String captionCode) throws JSONException {
        // Each argument goes under a fixed short key, for example playbackState under "t" and
        // position under "pt"; a null activeProfileName or captionCode leaves its key out.
        JSONObject beat = new JSONObject();
        beat.put("t", playbackState);
        beat.put("pt", position);
        beat.put("bl", bufferedTime);
        beat.put("st", initalLoadTime);
        beat.put("tp", startBuffer);
        beat.put("tc", stage);
        // speed is a double, so a NaN or infinite value makes put throw JSONException, which
        // buildBeat passes on to its caller.
        beat.put("vo", speed);
        beat.put("ib", background);
        beat.put("is", seeking);
        beat.put("bw", bitrate);
        beat.put("fs", res);
        beat.put("isInView", isInView);
        beat.put("isWindowInFocus", isWindowInFocus);
        beat.put("isVideoInFocus", isVideoInFocus);
        beat.put("qp", activeProfileName);
        beat.put("qb", videoBuffer);
        beat.put("cc",captionCode);
        return beat;
    }

    /* Custom exception for session init failure */
    public static class SessionInitException extends Exception {
        public SessionInitException(String msg, Throwable throwable) {
            super(msg, throwable);
        }

    }


}
