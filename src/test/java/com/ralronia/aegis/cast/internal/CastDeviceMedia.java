/*
 * Builds media in the shape the class comment describes and loads it straight onto a session's
 * RemoteMediaClient, so view tests find media on the device without running a player. meta adds
 * captions, two chapters and a playerConfig.uiConfig to the object from VideoApiStandIn.metaFor.
 * load then reads the title and dash.url from that object and stores the whole meta as a string in
 * customData next to playbackInfo.
 */
package com.ralronia.aegis.cast.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.VideoApiStandIn;

/** Media as a CastVdoPlayer puts it on the device: customData with playbackInfo and the metadata. */
final class CastDeviceMedia {
    private CastDeviceMedia() {
    }

    static JSONObject meta(String mediaId, JSONObject uiConfig) throws Exception {
        // load reads "title" and "dash.url" from this object, and getString and getJSONObject
        // throw JSONException if either is missing.
        JSONObject meta = VideoApiStandIn.metaFor(mediaId);
        meta.put("captions", new JSONArray().put(new JSONObject()
                .put("url", "https://cdn.vendor.example/" + mediaId + "/captions_en.vtt")
                .put("lang", "en").put("label", "English")));
        // The two chapters start at 0 and 30.
        meta.put("chapters", new JSONArray()
                .put(new JSONObject().put("title", "Intro").put("startTime", 0))
                .put(new JSONObject().put("title", "Main part").put("startTime", 30)));
        meta.put("playerConfig", new JSONObject().put("uiConfig", uiConfig));
        return meta;
    }

    static void load(CastSession session, String playbackInfo, JSONObject meta) throws Exception {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, meta.getString("title"));
        // meta is stored as a JSON string, not as a nested object, so anything reading it has to
        // parse it again.
        JSONObject customData = new JSONObject().put("playbackInfo", playbackInfo).put("meta", meta.toString());
        // The content id is the meta's dash.url, and the stream is buffered DASH with a fixed
        // duration of 120500.
        MediaInfo info = new MediaInfo.Builder(meta.getJSONObject("dash").getString("url"))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("application/dash+xml")
                .setStreamDuration(120500).setMetadata(metadata).setCustomData(customData).build();
        // With autoplay set, the device starts playing as soon as the media is loaded.
        session.getRemoteMediaClient().load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
    }
}
