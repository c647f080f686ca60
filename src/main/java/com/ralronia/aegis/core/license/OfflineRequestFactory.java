/*
 * Turns a stored DownloadSpec back into an OfflineDownloadRequest. create() parses the "dss.meta"
 * string for the manifest and licence URLs, title, description and duration, reads the selected
 * track ids from the "tids" array of "dss.tracks", and picks the credential. It also builds a
 * small JSON init object from the credential, media id and playbackInfo. Each call reads the spec
 * again and returns a new request.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.media.MediaInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the offline licence request of a download from its spec: stream and licence URLs from
 * the spec's metadata, the selected track ids, the credential and the storage folder.
 */
public final class OfflineRequestFactory {
    private final DownloadSpec spec;
    private final String mediaId;
    private final String appGalleryAppId;

    public OfflineRequestFactory(DownloadSpec spec, String mediaId, String appGalleryAppId) {
        this.spec = spec;
        this.mediaId = mediaId;
        this.appGalleryAppId = appGalleryAppId;
    }

    public OfflineDownloadRequest create() throws MetaParseException, JSONException {
        MetaParser meta = new MetaParser(spec.getString("dss.meta"));
        // Expects "dss.tracks" to be a JSON object with an integer array under "tids"; a missing
        // key or a non-integer entry throws JSONException.
        JSONArray tids = new JSONObject(spec.getString("dss.tracks")).getJSONArray("tids");
        ArrayList<Integer> selectedTracks = new ArrayList<>();
        int[] trackIndexes = new int[tids.length()];
        // Both copies keep the ids in stored order: tids [3, 7] give the list [3, 7] and the array
        // {3, 7}.
        for (int i = 0; i < tids.length(); i++) {
            selectedTracks.add(tids.getInt(i));
            trackIndexes[i] = tids.getInt(i);
        }
        String otp = spec.getString("dss.otp");
        String accessToken = spec.getString("dss.accessToken");
        // The access token wins when it is non-null; only then does the OTP serve as credential.
        String credential = accessToken != null ? accessToken : otp;
        JSONObject vdoInit = new JSONObject()
                .put("token", credential)
                .put("videoId", mediaId)
                .put("playbackInfo", spec.getString("dss.playbackInfo"));
        // The media is always typed offline, with title, description and duration taken from the
        // parsed meta.
        MediaInfo mediaInfo = new MediaInfo(MediaInfo.TYPE_OFFLINE, mediaId, meta.getTitle(), meta.getDescription(),
                meta.getDurationMs());
        // The media id fills several slots and the credential appears both inside vdoInit and on
        // its own, so changing one of these sources changes each slot it fills.
        return new OfflineDownloadRequest(
                mediaId,
                mediaId,
                accessToken,
                meta.getManifestUrl(),
                meta.getLicenseUrl(),
                selectedTracks,
                vdoInit.toString(),
                mediaId,
                appGalleryAppId,
                null,
                null,
                spec.getString("dss.folder"),
                mediaInfo,
                trackIndexes,
                otp,
                spec.getString("dss.playbackInfo"),
                credential,
                true);
    }
}
