// Stand-in for media3's AnalyticsListener: player, load and DRM events with the time they happened.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public interface AnalyticsListener {

    /** When an event happened: the clock time, the timeline and the playback position. */
    final class EventTime {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final long eventPlaybackPositionMs;
        public final long currentPlaybackPositionMs;

        /**
         * Takes five values, unlike media3's EventTime, which also carries media period ids, the
         * current timeline and window, and the total buffered duration.
         */
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex,
                         long eventPlaybackPositionMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) {}
    default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {}
    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {}
    default void onPositionDiscontinuity(EventTime eventTime, int reason) {}
    default void onPlayerError(EventTime eventTime, PlaybackException error) {}
    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {}
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                             IOException error, boolean wasCanceled) {}
    default void onDrmSessionAcquired(EventTime eventTime, int state) {}
    default void onDrmKeysLoaded(EventTime eventTime) {}
    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {}
    default void onDrmKeysRestored(EventTime eventTime) {}
    default void onDrmKeysRemoved(EventTime eventTime) {}
    default void onDrmSessionReleased(EventTime eventTime) {}
    default void onVideoDecoderInitialized(EventTime eventTime, String decoderName,
                                           long initializedTimestampMs, long initializationDurationMs) {}
    default void onAudioDecoderInitialized(EventTime eventTime, String decoderName,
                                           long initializedTimestampMs, long initializationDurationMs) {}
    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}
}
