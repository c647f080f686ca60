/*
 * Immutable holder the playback service reads for one media item: all three values are fixed by
 * the constructor and only read back through getters, while ClipInfo pairs the clipped flag with
 * the clip start.
 */
package com.ralronia.aegis.core.model;

/**
 * What the playback service needs to know of a media item it plays: the media id, whether it is
 * played offline, and the clip it is limited to (player positions of a clipped item count from
 * the clip start).
 */
public class MediaSessionInfo {
    private final String mediaId;
    private final boolean offline;
    private final ClipInfo clipInfo;

    public MediaSessionInfo(String mediaId, boolean offline, ClipInfo clipInfo) {
        this.mediaId = mediaId;
        this.offline = offline;
        this.clipInfo = clipInfo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isOffline() {
        return offline;
    }

    public ClipInfo getClipInfo() {
        return clipInfo;
    }

    public static class ClipInfo {
        public final boolean clipped;
        /**
         * Offset in milliseconds that positions of a clipped item count from; with startTimeMs
         * 30000, player position 5000 is 35 s into the media.
         */
        public final long startTimeMs;

        public ClipInfo(boolean clipped, long startTimeMs) {
            this.clipped = clipped;
            this.startTimeMs = startTimeMs;
        }
    }
}
