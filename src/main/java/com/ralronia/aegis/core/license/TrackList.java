/*
 * Wraps the array of tracks found in a stream; the array is stored as given, not copied.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.media.Track;

/**
 * The tracks found in a stream.
 */
public final class TrackList {
    public final Track[] tracks;

    public TrackList(Track[] tracks) {
        this.tracks = tracks;
    }
}
