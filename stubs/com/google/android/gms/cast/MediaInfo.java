/* Stand-in for the Cast SDK (not served): a media item as loaded on a receiver. */
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Only these fields are kept. The Cast SDK's MediaInfo also carries ad breaks and a text track
 * style, which this stub has no setters for.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private int streamType;
    private String contentType;
    private List<MediaTrack> mediaTracks;
    private MediaMetadata metadata;
    private JSONObject customData;
    private long streamDuration = -1;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> tracks) {
            info.mediaTracks = tracks == null ? null : new ArrayList<>(tracks);
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            info.customData = customData;
            return this;
        }

        public Builder setStreamDuration(long durationMs) {
            info.streamDuration = durationMs;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
