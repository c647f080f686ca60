/*
 * Wraps the JSON spec that a media download keeps in its request data. fromDownload decodes the
 * request bytes as UTF-8 JSON, takes the string under "dlspec" and parses it as a second JSON
 * object. getString and getSpec then read that object.
 */
package com.ralronia.aegis.core.download;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.offline.Download;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The download spec of a media ("dss.*" entries) as stored in a download's request data under
 * "dlspec".
 */
public class DownloadInfo {
    private static final String TAG = "DownloadInfo";
    /**
     * Parsed spec shared by every read, and reachable directly by subclasses.
     */
    protected final JSONObject spec;

    protected DownloadInfo(JSONObject spec) {
        this.spec = spec;
    }

    /** Reads the spec of a download, or null when its request data holds none. */
    public static DownloadInfo fromDownload(Download download, Context context) {
        try {
            JSONObject data = new JSONObject(new String(download.request.data, Charsets.UTF_8));
            return new DownloadInfo(new JSONObject(data.getString("dlspec")));
        } catch (JSONException e) {
            // Any parse failure, of the outer data or of the nested spec, is logged and turned
            // into a null result.
            Logger2.error(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /** The value of a spec entry, or null when absent. */
    public String getString(String key) {
        // Both has and isNull are checked, so a missing key and an explicit JSON null both give
        // null instead of a string from optString.
        return spec.has(key) && !spec.isNull(key) ? spec.optString(key) : null;
    }

    public String getSpec() {
        return spec.toString();
    }
}
