/*
 * Static helpers that shape playback credentials. buildPlaybackParams packs the token and
 * playbackInfo into a URL-safe Base64 JSON string. replaceAuthToken fills a placeholder in a
 * license URL. buildMediaInfo decodes playbackInfo through extractVideoId to get the video id, and
 * adds title, description and duration parsed from a metadata JSON string.
 */
package com.ralronia.aegis.core.playback2;

import android.util.Base64;

import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenUtils {
    public static String buildPlaybackParams(VdoInitParams params) throws UnsupportedEncodingException, JSONException {
        // params.token is mandatory parameter.
        JSONObject playbackParams = new JSONObject();
        // Logger2.isToken decides the JSON key, so the same string is sent either as "token" or as
        // "otp".
        if (params.token != null && Logger2.isToken(params.token)) {
            playbackParams.put("token", params.token);
        } else if (params.token != null) {
            playbackParams.put("otp", params.token);
        } else {
            okio.a.b();
            return null;
        }
        playbackParams.put("playbackInfo", params.playbackInfo);
        // NO_WRAP keeps the output on one line, and URL_SAFE uses '-' and '_' in place of '+' and
        // '/', so the result can be placed in a URL. Padding is kept because NO_PADDING is not
        // set.
        int options = Base64.NO_WRAP | Base64.URL_SAFE;
        return Base64.encodeToString(playbackParams.toString().getBytes("UTF-8"), options);
    }

    public static String replaceAuthToken(String offlineLicenseUrl, String authToken) {
        if (offlineLicenseUrl == null || authToken == null) {
            return offlineLicenseUrl;
        } else {
            String authTokenPlaceHolder = ":authToken";
            if (offlineLicenseUrl.contains(authTokenPlaceHolder)) {
                // Every occurrence is replaced. For example, "…/license/:authToken" with "abc"
                // becomes "…/license/abc". A URL without the placeholder is returned unchanged.
                return offlineLicenseUrl.replace(authTokenPlaceHolder, authToken);
            } else {
                return offlineLicenseUrl;
            }
        }
    }

    public static String extractVideoId(final String playbackInfo)
            throws UnsupportedEncodingException, JSONException {
        if (playbackInfo == null || playbackInfo.isEmpty()) {
            okio.a.b();
            return null;
        } else {
            // Decodes with the DEFAULT flags. If the decoded JSON has no "videoId" key, getString
            // throws JSONException to the caller.
            byte[] decodedBytes = Base64.decode(playbackInfo, Base64.DEFAULT);
            String decodedString = new String(decodedBytes, "UTF-8");
            JSONObject jsonObject = new JSONObject(decodedString);
            return jsonObject.getString("videoId");
        }
    }

    public static MediaInfo buildMediaInfo(String jsonString, VdoInitParams params)
            throws UnsupportedEncodingException, JSONException {
        // Throws if params.playbackInfo is not Base64 JSON with a videoId.
        String videoId = TokenUtils.extractVideoId(params.playbackInfo);
        MetaParser media = new MetaParser(jsonString);
        MediaInfo mediaInfo = new MediaInfo(1, videoId, media.getTitle(), media.getDescription(), media.getDuration());
        return mediaInfo;
    }
}
