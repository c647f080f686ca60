/*
 * An immutable record of what one download can offer; availableTracks is stored exactly as given,
 * and DownloadSelections refers to its entries by index.
 */
package com.ralronia.aegis.offline;

import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.Track;

/**
 * What can be downloaded for a media: its id, its info and the tracks to choose from.
 */
public class DownloadOptions {
    public final String mediaId;
    public final MediaInfo mediaInfo;
    public final Track[] availableTracks;

    public DownloadOptions(String mediaId, MediaInfo mediaInfo, Track[] availableTracks) {
        this.mediaId = mediaId;
        this.mediaInfo = mediaInfo;
        this.availableTracks = availableTracks;
    }
}
