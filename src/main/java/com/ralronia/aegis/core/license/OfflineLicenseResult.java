/*
 * Immutable result of an offline licence fetch, set in the constructor and read through getters.
 * Durations are in seconds, and the security level is returned from the stored metadata string.
 */
package com.ralronia.aegis.core.license;

/**
 * A fetched offline licence: its key set id, annotation code, the licence metadata (the security
 * level it was fetched at), the remaining licence and playback seconds and the licence id.
 */
public final class OfflineLicenseResult {
    /**
     * Returned by reference from getKeySetId, so a caller who changes the array changes this
     * result too.
     */
    private final byte[] keySetId;
    private final String annotationCode;
    private final String metaData;
    private final long licenseDurationSec;
    private final long playbackDurationSec;
    private final String licenseId;

    public OfflineLicenseResult(byte[] keySetId, String annotationCode, String metaData,
                                long licenseDurationSec, long playbackDurationSec, String licenseId) {
        this.keySetId = keySetId;
        this.annotationCode = annotationCode;
        this.metaData = metaData;
        this.licenseDurationSec = licenseDurationSec;
        this.playbackDurationSec = playbackDurationSec;
        this.licenseId = licenseId;
    }

    public byte[] getKeySetId() {
        return keySetId;
    }

    public String getAnnotationCode() {
        return annotationCode;
    }

    /**
     * Returns the metadata string as it is; no parsing happens here.
     */
    public String getSecurityLevel() {
        return metaData;
    }

    public long getLicenseDurationSec() {
        return licenseDurationSec;
    }

    public long getPlaybackDurationSec() {
        return playbackDurationSec;
    }

    public String getLicenseId() {
        return licenseId;
    }
}
