/*
 * Holds the inputs for one offline download and its license fetch. OfflineLicenseStep reads
 * manifestUrl, licenseUrl, selectedTracks, vdoInitJson, accessToken, drmToken, otp, playbackInfo
 * and offlineEnabled from it. Most fields are final, but playbackInfo, drmToken and offlineEnabled
 * can be reassigned after construction. Because equals and hashCode include those three,
 * reassigning one changes the object's equality and hash, so it should not be mutated while it
 * sits in a hash-based collection.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.media.MediaInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OfflineDownloadRequest {

    public final String assetId;
    public final String videoId;
    public final String accessToken;
    public final String manifestUrl;
    public final String licenseUrl;
    /**
     * Raw list handed to OfflineLicenseDownloader as its tracks argument; it is the one field left
     * out of both equals and hashCode.
     */
    public final ArrayList selectedTracks;
    public final String vdoInitJson;
    public final String mediaId;
    public final String playbackInfoId;
    public final String userAgent;
    public final String subtitle;
    public final String downloadDir;
    public final MediaInfo mediaInfo;
    /**
     * Compared and hashed by content through Arrays, so two requests with equal index values but
     * different arrays are equal.
     */
    public final int[] trackIndexes;
    public final String otp;
    /**
     * These three are non-final and can be changed after construction; the rest are fixed at
     * construction.
     */
    public String playbackInfo;
    public String drmToken;
    public boolean offlineEnabled;


    /**
     * Stores every argument as given, so the list and array are shared with the caller by
     * reference rather than copied.
     */
    public OfflineDownloadRequest(String assetId,
                                   String videoId,
                                   String accessToken,
                                   String manifestUrl,
                                   String licenseUrl,
                                   ArrayList selectedTracks,
                                   String vdoInitJson,
                                   String mediaId,
                                   String playbackInfoId,
                                   String userAgent,
                                   String subtitle,
                                   String downloadDir,
                                   MediaInfo mediaInfo,
                                   int[] trackIndexes,
                                   String otp,
                                   String playbackInfo,
                                   String drmToken,
                                   boolean offlineEnabled
    ) {
        this.assetId = assetId;
        this.videoId = videoId;
        this.accessToken = accessToken;
        this.manifestUrl = manifestUrl;
        this.licenseUrl = licenseUrl;
        this.selectedTracks = selectedTracks;
        this.vdoInitJson = vdoInitJson;
        this.mediaId = mediaId;
        this.playbackInfoId = playbackInfoId;
        this.userAgent = userAgent;
        this.subtitle = subtitle;
        this.downloadDir = downloadDir;
        this.mediaInfo = mediaInfo;
        this.trackIndexes = trackIndexes;
        this.otp = otp;
        this.playbackInfo = playbackInfo;
        this.drmToken = drmToken;
        this.offlineEnabled = offlineEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfflineDownloadRequest that = (OfflineDownloadRequest) o;

        // assetId and videoId are dereferenced directly, so both must be non-null for equals and
        // hashCode to work; every other field is compared null-safely.
        if (!assetId.equals(that.assetId)) return false;
        if (!videoId.equals(that.videoId)) return false;
        if (!Objects.equals(accessToken, that.accessToken)) return false;
        if (!Objects.equals(manifestUrl, that.manifestUrl)) return false;
        if (!Objects.equals(licenseUrl, that.licenseUrl)) return false;
        if (!Objects.equals(otp, that.otp)) return false;
        if (!Objects.equals(vdoInitJson, that.vdoInitJson)) return false;
        if (!Objects.equals(mediaId, that.mediaId)) return false;
        if (!Objects.equals(playbackInfoId, that.playbackInfoId)) return false;
        if (!Objects.equals(userAgent, that.userAgent)) return false;
        if (!Objects.equals(subtitle, that.subtitle)) return false;
        if (!Objects.equals(downloadDir, that.downloadDir)) return false;
        if (!Objects.equals(mediaInfo, that.mediaInfo)) return false;
        if (!Objects.equals(playbackInfo, that.playbackInfo)) return false;
        if (!Objects.equals(drmToken, that.drmToken)) return false;
        // that.offlineEnabled is autoboxed, so this is effectively a plain boolean comparison.
        if (!Boolean.valueOf(offlineEnabled).equals(that.offlineEnabled)) return false;

        // Arrays.equals treats two null arrays as equal and a null versus non-null array as
        // different.
        return Arrays.equals(trackIndexes, that.trackIndexes);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, with the usual 31 multiplier; a null field
        // contributes 0. The order differs from equals (otp comes later), which has no effect on
        // consistency.
        int result = assetId.hashCode();
        result = 31 * result + videoId.hashCode();
        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + (manifestUrl != null ? manifestUrl.hashCode() : 0);
        result = 31 * result + (licenseUrl != null ? licenseUrl.hashCode() : 0);
        result = 31 * result + (vdoInitJson != null ? vdoInitJson.hashCode() : 0);
        result = 31 * result + (mediaId != null ? mediaId.hashCode() : 0);
        result = 31 * result + (playbackInfoId != null ? playbackInfoId.hashCode() : 0);
        result = 31 * result + (userAgent != null ? userAgent.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (downloadDir != null ? downloadDir.hashCode() : 0);
        result = 31 * result + (mediaInfo != null ? mediaInfo.hashCode() : 0);
        result = 31 * result + (otp != null ? otp.hashCode() : 0);
        result = 31 * result + (playbackInfo != null ? playbackInfo.hashCode() : 0);
        result = 31 * result + (drmToken != null ? drmToken.hashCode() : 0);
        // true contributes 1 and false contributes 0 before the final mix with the track indexes.
        result = 31 * result + (offlineEnabled ? 1 : 0);
        result = 31 * result + Arrays.hashCode(trackIndexes);
        return result;
    }
}
