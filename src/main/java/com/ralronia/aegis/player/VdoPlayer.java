/*
 * The interface an engine implements, grouped into lifecycle calls (load, stop, retry and
 * release), track and speed control, position and timeline getters, and the nested
 * PlaybackEventListener through which the player pushes events back. The load events carry the
 * VdoInitParams of the load they concern, so one listener can follow several loads.
 */
package com.ralronia.aegis.player;

import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

/**
 * The player API a host gets from {@link PlayerHost}: load, control, tracks and getters.
 */
public interface VdoPlayer {

    void load(VdoInitParams initParams);

    void release();

    void stop();

    void retry();

    void addPlaybackEventListener(PlaybackEventListener playbackEventListener);

    void removePlaybackEventListener(PlaybackEventListener playbackEventListener);

    Track[] getAvailableTracks();

    Track[] getSelectedTracks();

    /**
     * Takes the whole selection at once, as an array in the same form that getSelectedTracks
     * returns.
     */
    void setSelectedTracks(Track[] tracks);

    long getBufferedTime();

    long getCurrentLiveOffset();

    MediaInfo getCurrentMedia();

    int getCurrentMediaItemIndex();

    long getCurrentTime();

    VdoTimeLine getCurrentTimeline();

    long getDuration();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Returns a plain Object, so callers must cast it to the type they expect for the given id.
     */
    Object getPlaybackProperty(String id);

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    int getPlaybackState();

    PlayerOption getPlayerOptions();

    boolean isAdaptive();

    boolean isCurrentMediaItemLive();

    boolean isCurrentMediaItemSeekable();

    boolean isCurrentWindowDynamic();

    boolean isSpeedControlSupported();

    /**
     * Results arrive through the listener rather than as a return value.
     */
    void searchInSelectedSubtitle(String query, SubtitleSearchListener searchListener);

    void seekTo(long positionMs);

    void seekToDefaultPosition();

    void setAutoResumeCallback(AutoResumeCallback autoResumeCallback);

    /**
     * Playback events of a {@link VdoPlayer}, delivered on the main thread.
     */
    interface PlaybackEventListener {

        void onLoading(VdoInitParams params);

        void onLoaded(VdoInitParams params);

        void onLoadError(VdoInitParams params, ErrorDescription description);

        void onError(VdoInitParams params, ErrorDescription description);

        void onMediaEnded(VdoInitParams params);

        /**
         * Carries the raw play-when-ready flag and an int state, matching getPlayWhenReady and
         * getPlaybackState.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackSpeedChanged(float speed);

        void onSeekTo(long millis);

        /**
         * Passes both arrays together, so a listener can compare the selection against what is
         * available.
         */
        void onTracksChanged(Track[] availableTracks, Track[] selectedTracks);

        void onBufferUpdate(long bufferTime);

        void onProgress(long millis);

        /**
         * reason is an int cause code passed along with the new timeline.
         */
        void onTimelineChanged(VdoTimeLine timeLine, int reason);

        /**
         * The only default method, so implementers need not override it, and those that do not
         * simply ignore metadata loads.
         */
        default void onMetaDataLoaded(PlayerOption option) {
        }
    }
}
