/* Stand-in for the Cast SDK (not served): a load request (media, start position, autoplay, tracks). */
package com.google.android.gms.cast;

/**
 * Only media, track ids, start time and autoplay are kept. The Cast SDK's request data also
 * carries queue data, playback rate and credentials.
 */
public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private long[] activeTrackIds;
    private long currentTime;
    private Boolean autoplay = Boolean.TRUE;

    private MediaLoadRequestData() {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder() {
        }

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setActiveTrackIds(long[] activeTrackIds) {
            data.activeTrackIds = activeTrackIds;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
