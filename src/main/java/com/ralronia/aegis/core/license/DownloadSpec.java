/*
 * Collects a download's settings into one JSONObject under "dss."-prefixed keys and wraps it as a
 * DownloadInfo. The Builder's constructor writes the ten fixed keys, putAsset adds numbered asset
 * entries, and build passes the object to the private constructor, which is the only way to get an
 * instance.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.core.download.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The spec of one download, built from its options: media id, storage folder, stream type,
 * credential, metadata, licence token params, selected tracks, session and assets ("dss.*").
 */
public final class DownloadSpec extends DownloadInfo {

    private DownloadSpec(JSONObject spec) {
        // The spec object goes straight to DownloadInfo, which owns reading it back by key.
        super(spec);
    }

    public static final class Builder {
        /**
         * One object collects every key; each Builder call writes into it.
         */
        private final JSONObject spec = new JSONObject();

        public Builder(String mediaId, String localStorageFolder, String type, String otp, String playbackInfo,
                       String meta, String licTokenParams, String accessToken, String tracks, String sessionInfo)
                throws JSONException {
            // With org.json, putting a null value removes the key, so a null argument leaves its
            // "dss." key absent.
            spec.put("dss.mediaId", mediaId);
            spec.put("dss.folder", localStorageFolder);
            spec.put("dss.type", type);
            spec.put("dss.otp", otp);
            spec.put("dss.playbackInfo", playbackInfo);
            spec.put("dss.meta", meta);
            spec.put("dss.lictokenparams", licTokenParams);
            spec.put("dss.accessToken", accessToken);
            spec.put("dss.tracks", tracks);
            spec.put("dss.session", sessionInfo);
        }

        public Builder putAsset(int index, String asset) throws JSONException {
            // Keys are "dss.asset.0", "dss.asset.1" and so on; calling twice with the same index
            // keeps only the later asset.
            spec.put("dss.asset." + index, asset);
            return this;
        }

        public DownloadSpec build() {
            return new DownloadSpec(spec);
        }
    }
}
