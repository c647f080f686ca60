// Stand-in for media3's Player: the player interface the project drives and listens to.
package androidx.media3.common;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.media3.common.text.CueGroup;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    int COMMAND_PLAY_PAUSE = 1;
    int COMMAND_PREPARE = 2;
    int COMMAND_STOP = 3;
    int COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM = 5;
    int COMMAND_SET_SPEED_AND_PITCH = 13;
    int COMMAND_GET_CURRENT_MEDIA_ITEM = 16;
    int COMMAND_GET_TIMELINE = 17;
    int COMMAND_CHANGE_MEDIA_ITEMS = 20;
    int COMMAND_SET_VIDEO_SURFACE = 27;
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;
    int COMMAND_GET_TRACKS = 30;
    int COMMAND_SET_MEDIA_ITEM = 31;
    int COMMAND_RELEASE = 32;

    /**
     * Has no IntDef listing the STATE_ values, unlike media3, so lint cannot flag an int that is
     * not a playback state.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface State {}

    /** The commands a player accepts. */
    final class Commands {
        public static final Commands EMPTY = new Builder().build();

        /**
         * Commands defines no equals or hashCode, so two instances that hold the same commands are
         * unequal here; media3's Commands compares the commands it holds.
         */
        private final Set<Integer> commands;

        private Commands(Set<Integer> commands) {
            this.commands = commands;
        }

        public boolean contains(int command) {
            return commands.contains(command);
        }

        public Builder buildUpon() {
            Builder builder = new Builder();
            builder.commands.addAll(commands);
            return builder;
        }

        public static final class Builder {
            private final Set<Integer> commands = new HashSet<>();

            public Builder add(int command) {
                commands.add(command);
                return this;
            }

            public Builder addAll(int... commands) {
                for (int command : commands) {
                    this.commands.add(command);
                }
                return this;
            }

            public Builder remove(int command) {
                commands.remove(command);
                return this;
            }

            public Commands build() {
                return new Commands(new HashSet<>(commands));
            }
        }
    }

    /** Player events; every method does nothing unless overridden. */
    interface Listener {
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onTracksChanged(Tracks tracks) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onRenderedFirstFrame() {}
        default void onCues(CueGroup cueGroup) {}
    }

    Looper getApplicationLooper();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    Commands getAvailableCommands();

    boolean isCommandAvailable(int command);

    void setMediaItem(MediaItem mediaItem);

    void setMediaItem(MediaItem mediaItem, long startPositionMs);

    void clearMediaItems();

    int getMediaItemCount();

    MediaItem getMediaItemAt(int index);

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    Timeline getCurrentTimeline();

    void prepare();

    int getPlaybackState();

    PlaybackException getPlayerError();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    boolean isLoading();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekToDefaultPosition();

    void seekTo(long positionMs);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setPlaybackSpeed(float speed);

    PlaybackParameters getPlaybackParameters();

    void stop();

    void release();

    Tracks getCurrentTracks();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    MediaMetadata getMediaMetadata();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    long getContentPosition();

    boolean isCurrentMediaItemDynamic();

    boolean isCurrentMediaItemLive();

    long getCurrentLiveOffset();

    boolean isCurrentMediaItemSeekable();

    VideoSize getVideoSize();

    CueGroup getCurrentCues();

    void clearVideoSurface();

    void setVideoSurface(Surface surface);

    void setVideoSurfaceView(SurfaceView surfaceView);
}
