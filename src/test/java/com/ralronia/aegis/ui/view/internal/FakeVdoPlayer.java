/*
 * Keeps whatever the control views set on the player in public fields that tests preset and read
 * directly. Tests raise state-change callbacks themselves by calling reportState. Getters that
 * take no setup return fixed answers: playback state 3, adaptive, seekable, speed control
 * supported and not live. Load, retry, release and the auto-resume callback do nothing.
 */
package com.ralronia.aegis.ui.view.internal;

import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.util.ArrayList;
import java.util.List;

/** Test helper: a player that keeps the state the UI sets and answers caption searches from a fixed list. */
public class FakeVdoPlayer implements VdoPlayer {
    public final List<PlaybackEventListener> listeners = new ArrayList<>();
    public long position;
    /**
     * 60,000 ms by default, so the control view shows a duration of 01:00 with no setup.
     */
    public long duration = 60_000;
    public boolean playWhenReady;
    public float speed = 1.0f;
    public Track[] available = new Track[0];
    public Track[] selected = new Track[0];
    public PlayerOption options = new PlayerOption();
    public String lastQuery;
    /**
     * When set, a caption search reports this error instead of searchResults.
     */
    public SubtitleSearchListener.Error searchError;
    public List<com.ralronia.aegis.player.internal.subtitle.SubtitleCue> searchResults = new ArrayList<>();

    @Override public void load(VdoInitParams initParams) { }
    @Override public void release() { }
    /**
     * Stopping only clears playWhenReady; position, speed and tracks are kept.
     */
    @Override public void stop() { playWhenReady = false; }
    @Override public void retry() { }
    @Override public void addPlaybackEventListener(PlaybackEventListener l) { listeners.add(l); }
    @Override public void removePlaybackEventListener(PlaybackEventListener l) { listeners.remove(l); }
    @Override public Track[] getAvailableTracks() { return available; }
    @Override public Track[] getSelectedTracks() { return selected; }
    @Override public void setSelectedTracks(Track[] tracks) { selected = tracks; }
    /**
     * Buffered time mirrors the current position, so nothing is ever buffered ahead of it.
     */
    @Override public long getBufferedTime() { return position; }
    @Override public long getCurrentLiveOffset() { return 0; }
    @Override public MediaInfo getCurrentMedia() { return null; }
    @Override public int getCurrentMediaItemIndex() { return 0; }
    @Override public long getCurrentTime() { return position; }
    @Override public VdoTimeLine getCurrentTimeline() { return null; }
    @Override public long getDuration() { return duration; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public void setPlayWhenReady(boolean play) { playWhenReady = play; }
    @Override public Object getPlaybackProperty(String id) { return null; }
    @Override public float getPlaybackSpeed() { return speed; }
    @Override public void setPlaybackSpeed(float s) { speed = s; }
    @Override public int getPlaybackState() { return 3; }
    @Override public PlayerOption getPlayerOptions() { return options; }
    @Override public boolean isAdaptive() { return true; }
    @Override public boolean isCurrentMediaItemLive() { return false; }
    @Override public boolean isCurrentMediaItemSeekable() { return true; }
    @Override public boolean isCurrentWindowDynamic() { return false; }
    @Override public boolean isSpeedControlSupported() { return true; }
    @Override public void seekTo(long positionMs) { position = positionMs; }
    @Override public void seekToDefaultPosition() { position = 0; }
    @Override public void setAutoResumeCallback(AutoResumeCallback callback) { }

    @Override
    public void searchInSelectedSubtitle(String query, SubtitleSearchListener listener) {
        // Answers at once on the calling thread: the query is recorded first, and the error wins
        // over the results when both are set.
        lastQuery = query;
        if (searchError != null) {
            listener.onError(searchError);
        } else {
            listener.onResult(searchResults);
        }
    }

    public void reportState(boolean play, int state) {
        playWhenReady = play;
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not break the loop with a ConcurrentModificationException.
        for (PlaybackEventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(play, state);
    }
}
