package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.LocaleList;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.ralronia.aegis.core.logging.ErrorMessageLanguageStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.offline.DownloadRequest;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Stats gathering helper. Acts as the factory for {@link PlayerSession} instances for both online
 *  and offline playback.
 */
public abstract class RequestBuilder {
    /**
     *  Creates PlayerSession instance for online playback.
     *
     *  @param context           application context
     *  @param videoId           video id
     *  @param playbackInfo      playbackInfo string
     *  @param authToken         optional auth token string: may be OTP or token
     *  @param streamingPlayback {@code true} for online playback, {@code false} for offline playback
     *  @param userName          optional user name
     *  @param theme             player theme
     *  @param offlineDrm        offline DRM flag
     *  @return PlayerSession instance for online playback
     */
    public static PlayerSession buildRequest(Context context, String videoId, String playbackInfo,
                                             String authToken, boolean streamingPlayback,
                                             String userName, String theme,
                                             boolean offlineDrm) throws PlayerSession.SessionInitException {

        JSONObject payload = buildPlaybackJson(playbackInfo, authToken, streamingPlayback, theme);
        String displayName = DeviceInfo.manufacturer;
        JSONObject device = new JSONObject();
        try {
            // getRealSize reports the full display size, including system bar areas. If reading it
            // fails, "screen" is left out of the device JSON.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            JSONObject screen = new JSONObject();
            screen.put("height", point.y).put("width", point.x);
            device.put("screen", screen);
        } catch (Exception e) {
            // screen info is left out on failure
        }

        String packageId = getPackageId(context);
        String appVersion = getAppVersion(context);
        return new DefaultStatsHandler(context, payload, videoId, device, packageId, appVersion,
                userName, offlineDrm);
    }

    /**
     * Builds {"preferred": first tag, "known": [all tags]} from the system configuration, not the
     * app's. "preferred" is omitted when the list is empty. LocaleList requires API 24.
     */
    public static JSONObject buildLocales() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        JSONArray localesArray = new JSONArray();
        for (int i = 0; i < locales.size(); i++) {
            localesArray.put(locales.get(i).toLanguageTag());
        }

        JSONObject localesJson = new JSONObject();
        try {
            if (!locales.isEmpty()) {
                localesJson.put("preferred", locales.get(0).toLanguageTag());
            }
            localesJson.put("known", localesArray);
        } catch (JSONException e) {
            // jsonException unlikely to be thrown, localesJson already initialized
        }
        return localesJson;
    }

    public static String getSessionId(Context context) {
        // unique session id from application settings
        if (context != null) {
            ErrorMessageLanguageStore applicationSettings = ErrorMessageLanguageStore.getInstance(context);
            final String KEY_SESSION_ID = "clipstat_viewer";

            String sessionId = applicationSettings.getString2(KEY_SESSION_ID);
            // Any stored id whose length is not 32 is replaced. 32 is the length of a UUID with
            // its four hyphens removed (36 − 4).
            if (sessionId == null || sessionId.length() != 32) {
                // session id does not exist or is invalid, create a new one
                sessionId = newSessionId();
                // The new id is written under the same key that was read above.
                applicationSettings.putString2(KEY_SESSION_ID, sessionId);
            }

            return sessionId;
        } else {
            // With a null context the method returns null instead of an id.
            com.nimbusds.jose.shaded.gson.internal.b.k("Context cannot be null");
            return null;
        }
    }

    public static String getAuthToken() {
        AuthStore authStore = AuthStore.getInstance();
        return  authStore.getAuthToken();
    }

    private static String newSessionId() {
        final String HYPHEN = "-";
        final String EMPTY = "";
        // For example, "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3a456426614174000", which is 32 hex characters.
        return UUID.randomUUID().toString().replace(HYPHEN, EMPTY);
    }

    /**
     * Returns "" for a null context or an unknown package. versionName itself can be null when the
     * manifest does not set it.
     */
    public static String getAppVersion(Context context) {
        final String DEFAULT_APP_VERSION = "";
        String appVersion = DEFAULT_APP_VERSION;

        if (context == null) {
            return appVersion;
        }
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(RequestBuilder.class.getName(), Log.getStackTraceString(e));
        }

        if (info != null) {
            appVersion = info.versionName;
        }
        return appVersion;
    }

    /**
     *  Callback interface used for notifying that an online session has been created.
     */
    public interface Callback2 {
        /**
         *  Notifies that a new session with the given id has been created.
         *
         *  @param session session id, or null on failure
         */
        void onComplete(String session);
    }

    /**
     *  Creates PlayerSession instance for offline playback.
     *
     *  @param context          application context
     *  @param videoId          video id
     *  @param playbackInfo     playbackInfo string
     *  @param authToken        optional auth token string (OTP or token)
     *  @param userName         optional user name
     *  @param mediaInfo        {@link DownloadRequest} instance containing necessary media info
     *  @param servers          servers string
     *  @param theme            player theme
     *  @param offlineDrm       offline DRM flag
     *
     *  @return PlayerSession instance for offline playback
     */
    public static PlayerSession buildDownloadRequest(Context context, String videoId,
                                                     String playbackInfo, String authToken,
                                                     String userName, DownloadRequest mediaInfo, String servers,
                                                     String theme, boolean offlineDrm) throws PlayerSession.SessionInitException {

        // Offline sessions always use sourceType "offline" and carry no screen info.
        JSONObject payload = buildPlaybackJson(playbackInfo, authToken, false, theme);

        return new DownloadStatsHandler(context, payload, videoId, getPackageId(context),
                getAppVersion(context), userName, mediaInfo, servers, offlineDrm);
    }

    /**
     * org.json drops a key whose value is null, so a null playbackInfo or theme leaves that key
     * out. The token key and authType are added only when authToken is non-null. If JSON fails,
     * the partly filled payload is still returned.
     */
    private static JSONObject buildPlaybackJson(String playbackInfo, String authToken,
         boolean streamingPlayback, String theme) {
        JSONObject payload = new JSONObject();

        try {
            String sourceType = streamingPlayback ? "streaming" : "offline";
            String tokenType;

            payload.put("playbackInfo", playbackInfo);

            if (authToken != null) {
                if (Logger2.isToken(authToken)) {
                    payload.put("token", authToken);
                    tokenType = "token";
                } else {
                    payload.put("otp", authToken);
                    tokenType = "otp";
                }
                payload.put("authType", tokenType);
            }

            payload.put("sourceType", sourceType);
            payload.put("theme", theme);

        } catch (JSONException e) {
            DeviceInfo.logError("CSEI", Log.getStackTraceString(e));
        }
        return payload;
    }

    /**
     * For example, "com.example.app" becomes "android:com.example.app". A null context or a null
     * package name gives "android:NA".
     */
    public static String getPackageId(Context context) {
        final String PACKAGE_PREFIX = "android:";
        if (context == null) {
            return PACKAGE_PREFIX + "NA";
        }

        String packageName = context.getPackageName();
        if (packageName == null) {
            packageName = "NA";
        }
        return PACKAGE_PREFIX + packageName;
    }

    public static String getSecret() {
        AuthStore authStore = AuthStore.getInstance();
        return authStore.getSecret();
    }
}
