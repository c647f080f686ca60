/*
 * An immutable snapshot taken when a player is saved; its public fields are set once by the
 * constructor and are only read afterwards.
 */
package com.ralronia.aegis.player;

import com.ralronia.aegis.media.Track;

/**
 * What a player was doing when it was packed up: the params, position, caption language,
 * chosen tracks (null when adaptive), speed and whether it was playing.
 */
public class PlaybackState {

    public final VdoInitParams initParams;
    /**
     * Position in milliseconds, stored as a long.
     */
    public final long playbackTimeMs;
    /**
     * The caption language to restore, kept apart from the track selection.
     */
    public final String captionsOverride;
    public final Track[] nonAdaptiveSelectedTracks;
    /**
     * The speed to restore, stored as given with no range check.
     */
    public final float playbackSpeed;
    public final boolean wasPlaying;

    public PlaybackState(VdoInitParams initParams, long playbackTimeMs, String captionsOverride,
                         Track[] nonAdaptiveSelectedTracks, float playbackSpeed, boolean wasPlaying) {
        this.initParams = initParams;
        this.playbackTimeMs = playbackTimeMs;
        this.captionsOverride = captionsOverride;
        this.nonAdaptiveSelectedTracks = nonAdaptiveSelectedTracks;
        this.playbackSpeed = playbackSpeed;
        this.wasPlaying = wasPlaying;
    }
}
