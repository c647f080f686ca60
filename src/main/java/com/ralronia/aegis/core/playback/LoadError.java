/*
 * Holds a failed load: name, numeric code, url, description, a muted flag, and optional headers
 * and response body. It can be output as JSON or as a log line. All three public constructors go
 * through one private constructor, which sets muted to false and headers and urlResponse to null
 * unless they are given.
 */
package com.ralronia.aegis.core.playback;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadError {

    public final String name;
    public final int errorCode;
    public final String url;
    public final String desc;
    public final boolean muted;
    public final String headers;
    public final String urlResponse;

    public LoadError(String name, int errorCode, String url, String desc) {
        this(name, errorCode, url, desc, false, null, null);
    }

    public LoadError(String name, int errorCode, String url, String desc, boolean muted) {
        this(name, errorCode, url, desc, muted, null, null);
    }

    public LoadError(
            String name,
            int errorCode,
            String url,
            String desc,
            String headers,
            String urlResponse) {
        this(name, errorCode, url, desc, false, headers, urlResponse);
    }

    private LoadError(
            String name,
            int errorCode,
            String url,
            String desc,
            boolean muted,
            String headers,
            String urlResponse) {
        this.name = name;
        this.errorCode = errorCode;
        // A null url or desc becomes the literal "NA", so these two are never null in the output;
        // name, headers and urlResponse stay null when passed null.
        this.url = url == null ? "NA" : url;
        this.desc = desc == null ? "NA" : desc;
        this.muted = muted;
        this.headers = headers;
        this.urlResponse = urlResponse;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("errorCode", errorCode);
            json.put("url", url);
            json.put("desc", desc);
            json.put("isMuted", muted);
            // Headers and urlResponse are optional keys: null and empty strings both leave the key
            // out, so readers must treat a missing key as none.
            if (headers != null && !headers.isEmpty()) {
                json.put("headers", headers);
            }
            if (urlResponse != null && !urlResponse.isEmpty()) {
                json.put("urlResponse", urlResponse);
            }
        } catch (JSONException e) {
            // If put throws, the partly filled object is dropped and an empty one is returned, so
            // callers never get an exception but may get {}.
            json = new JSONObject();
        }
        return json;
    }

    @Override
    public String toString() {
        // The log line labels errorCode as statusCode and desc as response, and leaves out muted,
        // headers and urlResponse.
        return "name = "
                + name
                + ", statusCode = "
                + errorCode
                + ", url = "
                + url
                + ", response = "
                + desc;
    }
}
