/*
 * Wraps one parsed metadata object and answers every question by reading it again on each call,
 * with no caching. Plain getters fall back to "", 0, false or null when a key is missing. The
 * helpers dash and strings turn missing objects and arrays into empty ones, so a missing key never
 * makes those getters throw. getPlayerOption combines posters, chapters, captions and the nested
 * playerConfig into one PlayerOption.
 */
package com.ralronia.aegis.core.caption;

import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.core.logging.MpdUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the metadata JSON that the API server sends for a media: title and duration, the
 * delivery techs with their URLs, the licence, retry codes, posters, the error-message language
 * and the Base64 MPD table.
 */
public class MetaParser {
    private final JSONObject meta;

    public MetaParser(String json) throws MetaParseException {
        try {
            meta = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            throw new MetaParseException("malformed metadata", e);
        }
    }

    public String getTitle() {
        // Text getters differ when a key is absent: title, description and contentId give "",
        // while sessionCode, dimension, trackLabel and the URL getters give null.
        return meta.optString("title", "");
    }

    public String getDescription() {
        return meta.optString("description", "");
    }

    /** The duration in milliseconds; the metadata gives seconds. */
    public long getDuration() {
        // Seconds as a double are multiplied by 1000 and truncated, so 12.3456 gives 12345 ms. A
        // missing value gives 0.
        return (long) (meta.optDouble("duration", 0) * 1000);
    }

    public long getDurationMs() {
        return getDuration();
    }

    public String getContentId() {
        return meta.optString("contentId", "");
    }

    public String getSessionCode() {
        return meta.optString("sessionCode", null);
    }

    public String getDimension() {
        return meta.optString("dimension", null);
    }

    public String getTrackLabel() {
        return meta.optString("trackLabel", null);
    }

    public int getBandwidthKbps() {
        return meta.optInt("bandwidthKbps", 0);
    }

    /** The delivery techs in the server's order of preference ("dash", "hlse", "h6"). */
    public String[] getTechs() {
        // Missing techs give an empty array, not null.
        return strings(meta.optJSONArray("techs")).toArray(new String[0]);
    }

    public String[] getDeliveryFormats() {
        return getTechs();
    }

    private JSONObject dash() {
        JSONObject dash = meta.optJSONObject("dash");
        // A missing or non-object "dash" becomes an empty object, so every dash getter returns its
        // default instead of failing.
        return dash == null ? new JSONObject() : dash;
    }

    public String getDashUrl() {
        return dash().optString("url", null);
    }

    public String getManifestUrl() {
        return getDashUrl();
    }

    public List<String> getDashSources() {
        List<String> sources = new ArrayList<>();
        // Holds at most the single dash URL, and is empty when there is none.
        if (getDashUrl() != null) sources.add(getDashUrl());
        return sources;
    }

    public String getLicenseUrl() {
        return dash().optString("licenseUrl", null);
    }

    /** How long an offline licence lasts, in seconds. */
    public long getLicenseDuration() {
        return dash().optLong("licenseDuration", 0);
    }

    public String getFallbackLicenseServers() {
        JSONArray servers = dash().optJSONArray("fallbackLicenseServers");
        // Returned as the array's JSON text, for example ["a","b"], not as a list; null when
        // absent.
        return servers == null ? null : servers.toString();
    }

    public boolean isHardwareAttestationEnforced() {
        return dash().optBoolean("enforceHardwareAttestation", false);
    }

    public List<String> getHlsUrls() {
        return strings(meta.optJSONArray("hlsUrls"));
    }

    public String getHlsUrl() {
        List<String> urls = getHlsUrls();
        // Returns only the first HLS URL, or null for a missing or empty array.
        return urls.isEmpty() ? null : urls.get(0);
    }

    public List<String> getH6Urls() {
        return strings(meta.optJSONArray("h6Urls"));
    }

    public String getMediaUrl() {
        return meta.optString("mediaUrl", null);
    }

    public String[] getPosters() {
        return strings(meta.optJSONArray("posters")).toArray(new String[0]);
    }

    public List<String> getTokens() {
        return strings(meta.optJSONArray("tokens"));
    }

    public List<String> getAssets() {
        return strings(meta.optJSONArray("assets"));
    }

    /** The player error codes after which a DRM failure is retried at a lower security level. */
    public ArrayList<Integer> getRetryCodes() {
        ArrayList<Integer> codes = new ArrayList<>();
        JSONArray array = meta.optJSONArray("retryCodes");
        for (int i = 0; array != null && i < array.length(); i++) {
            // optInt yields 0 for an entry that is not a number, so a bad entry adds code 0
            // instead of being skipped.
            codes.add(array.optInt(i));
        }
        return codes;
    }

    /** The language of the error messages, or null when the metadata names none. */
    public PlaybackInfo.ErrorMessageLanguage getErrorLanguage() {
        JSONObject language = meta.optJSONObject("errorLanguage");
        if (language == null) return null;
        // A missing id or hash reads as "". Only the exact text "rtl" selects right-to-left;
        // anything else, including no direction, gives ltr.
        return PlaybackInfo.ErrorMessageLanguage.newBuilder()
                .setId(language.optString("id"))
                .setHash(language.optString("hash"))
                .setDirection("rtl".equals(language.optString("direction"))
                        ? PlaybackInfo.MessageDirection.rtl : PlaybackInfo.MessageDirection.ltr)
                .build();
    }

    /** The MPD of the Base64 table in "mpd", as XML, or null when there is none. */
    public String toMpdXml() {
        String table = dash().optString("mpd", "");
        // An empty or missing table returns null without calling MpdUtils.
        return table.isEmpty() ? null : MpdUtils.mpdBase64ToXml(table);
    }

    /**
     * A missing array gives an empty list. Each entry is read with optString, so numbers become
     * their text.
     */
    private static List<String> strings(JSONArray array) {
        List<String> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optString(i));
        }
        return out;
    }

    /** Adds the captions of the metadata ("captions": url, lang, label, isDefault) to the list. */
    public void addCaptions(List<com.ralronia.aegis.media.Caption> captions) throws JSONException {
        JSONArray array = meta.optJSONArray("captions");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws JSONException on an entry that is not an object, and captions
            // added before it stay in the caller's list.
            captions.add(com.ralronia.aegis.media.Caption.Companion.fromJSON(array.getJSONObject(i)));
        }
    }

    /** The player options of the media: title, duration, chapters ("chapters": title, startTime s) and captions. */
    public com.ralronia.aegis.media.PlayerOption getPlayerOption(String mediaId, java.util.Map<String, Object> configMap)
            throws JSONException {
        // Same as passing an empty preview URL and no poster.
        return getPlayerOption(mediaId, configMap, "");
    }

    /** As above, with the scrubbing preview URL (empty: none) and the metadata's posters. */
    public com.ralronia.aegis.media.PlayerOption getPlayerOption(String mediaId, java.util.Map<String, Object> configMap,
            String scrubbingPreviewUrl) throws JSONException {
        return getPlayerOption(mediaId, configMap, scrubbingPreviewUrl, null);
    }

    /** As above; a given poster takes the place of the metadata's posters. */
    public com.ralronia.aegis.media.PlayerOption getPlayerOption(String mediaId, java.util.Map<String, Object> configMap,
            String scrubbingPreviewUrl, com.ralronia.aegis.media.Posters poster) throws JSONException {
        ArrayList<com.ralronia.aegis.media.Posters> posters = new ArrayList<>();
        // A given poster replaces all metadata posters rather than joining them. Otherwise each
        // metadata URL is added with 0 as its second value.
        if (poster != null) {
            posters.add(poster);
        } else {
            for (String url : getPosters()) posters.add(new com.ralronia.aegis.media.Posters(url, 0));
        }
        ArrayList<com.ralronia.aegis.media.Chapter> chapters = new ArrayList<>();
        JSONArray array = meta.optJSONArray("chapters");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A chapter entry that is not an object throws JSONException. startTime is read with
            // optInt, so 12.9 becomes 12 and a missing time becomes 0.
            JSONObject chapter = array.getJSONObject(i);
            chapters.add(new com.ralronia.aegis.media.Chapter(chapter.optString("title"), chapter.optInt("startTime")));
        }
        ArrayList<com.ralronia.aegis.media.Caption> captions = new ArrayList<>();
        addCaptions(captions);
        PlayerConfig playerConfig = new PlayerConfig();
        JSONObject config = meta.optJSONObject("playerConfig");
        JSONObject uiConfig = config != null ? config.optJSONObject("uiConfig") : null;
        // UiConfig is set only when playerConfig and its uiConfig are both objects; otherwise
        // uiConfigValues stays null.
        if (uiConfig != null) {
            playerConfig.setUiConfigValues(new UiConfig(uiConfig));
        }
        JSONObject captionConfig = config != null ? config.optJSONObject("captionConfig") : null;
        JSONObject style = captionConfig != null ? captionConfig.optJSONObject("style") : null;
        // A captionConfig without a style object gives CaptionConfig(null). Missing colours become
        // null and missing numbers become 0.
        if (captionConfig != null) {
            playerConfig.setCaptionConfig(new CaptionConfig(style == null ? null : new CaptionGlobalStyle(
                    style.optString("color", null), style.optString("backgroundColor", null),
                    (float) style.optDouble("paddingLeft", 0), (float) style.optDouble("paddingTop", 0),
                    (float) style.optDouble("paddingRight", 0), (float) style.optDouble("paddingBottom", 0),
                    (float) style.optDouble("captionMaxFont", 0), (float) style.optDouble("captionScaleFactor", 0))));
        }
        // Missing aspectRatio and audioOnly give 0.0 and false, and the duration is already in
        // milliseconds.
        return new com.ralronia.aegis.media.PlayerOption(mediaId, getTitle(), getDurationMs(),
                meta.optDouble("aspectRatio", 0.0), meta.optBoolean("audioOnly", false),
                chapters, captions, posters, playerConfig, scrubbingPreviewUrl);
    }
}
