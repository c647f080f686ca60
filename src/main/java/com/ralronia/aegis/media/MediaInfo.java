package com.ralronia.aegis.media;

import androidx.annotation.Nullable;

/**
 * A holder class for basic details for video media item.
 */
public final class MediaInfo {

    /**
     * Denotes that this is for media streaming
     */
    public static final int TYPE_STREAMING = 1;
    /**
     * Denotes that this is for media stored locally as a download
     */
    public static final int TYPE_OFFLINE = 2;
    /**
     * Denotes that this is information not for play back
     */
    public static final int TYPE_INFO = 3;

    /**
     * One of {@link #TYPE_STREAMING}, {@link #TYPE_OFFLINE} or {@link #TYPE_INFO}
     */
    public final int type;
    /**
     * Media id of the video
     */
    public final String mediaId;
    /**
     * Title for the video
     */
    public final String title;
    /**
     * Description of the video
     */
    public final String description;
    /**
     * Duration of the video
     */
    public final long duration;

    /**
     * Instantiates the media info instance
     *
     * @param type          one of {@link #TYPE_STREAMING}, {@link #TYPE_OFFLINE}
     *                      or {@link #TYPE_INFO}
     * @param mediaId       the media id of the video
     * @param title         the title of the video
     * @param description   the description of the video
     * @param durationMillis the duration of the video
     */
    public MediaInfo(int type, @Nullable String mediaId, @Nullable String title, @Nullable String description, long durationMillis) {
        // Neither type nor duration is checked. The duration is kept as given, in milliseconds.
        this.type = type;
        this.mediaId = mediaId;
        this.title = title;
        this.description = description;
        this.duration = durationMillis;
    }

    /**
     * Two instances are equal when all five fields match. Two null strings count as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        MediaInfo mediaInfo = (MediaInfo) obj;

        if (type != mediaInfo.type)
            return false;
        if (duration != mediaInfo.duration)
            return false;
        if (mediaId != null ? !mediaId.equals(mediaInfo.mediaId) : mediaInfo.mediaId != null)
            return false;
        if (title != null ? !title.equals(mediaInfo.title) : mediaInfo.title != null)
            return false;
        return description != null ? description.equals(mediaInfo.description) : mediaInfo.description == null;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (mediaId != null ? mediaId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        // Folds the 64-bit duration into an int by XOR-ing its high and low halves, as
        // Long.hashCode does. A duration of 5000 has a zero high half, so it contributes 5000.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }
}
