// Stand-in for media3's ExoPlayer engine. No media is decoded or rendered: the player fetches the
// item's manifest (DASH MPD, HLS playlist) or opens its progressive file, takes the tracks and the
// duration from it, opens a DRM session through the DrmSessionManagerProvider for protected items
// with a DRM configuration (so a licence refusal ends in a DRM error), then plays: the position
// advances with the clock at the playback speed while playing, and the item ends at its duration.
// Media is read through the media source factory's data source factory when one is set; a DASH
// item's first media file is read once its keys are there; the buffered position runs the load
// control's maximum buffer ahead. State changes, tracks, sizes and errors reach the registered
// Player.Listener and AnalyticsListener objects on the application looper.
package androidx.media3.exoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExoPlayerImpl implements ExoPlayer {

    private final android.content.Context context;
    private final Looper looper;
    private final Handler handler;
    private final ExoPlayer.Builder builder;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final Runnable endTask = this::onReachedEnd;

    private final List<MediaItem> mediaItems = new ArrayList<>();
    private int currentIndex;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private long positionMs;
    private long anchorRealtimeMs;
    private long durationMs = C.TIME_UNSET;
    private boolean live;
    private boolean loaded;
    private boolean isLoading;
    private List<TrackGroup> trackGroups = Collections.emptyList();
    private Tracks tracks = Tracks.EMPTY;
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private PlaybackException playerError;
    private Timeline timeline = Timeline.EMPTY;
    private DrmSession drmSession;
    private int loadGeneration;
    private boolean released;
    private Object surface;

    ExoPlayerImpl(ExoPlayer.Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        this.looper = builder.looper;
        this.handler = new Handler(looper);
    }

    // ---- listeners

    @Override
    public Looper getApplicationLooper() {
        return looper;
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        if (listener != null) {
            analyticsListeners.add(listener);
        }
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    private void notifyListeners(Consumer<Listener> event) {
        for (Listener listener : listeners) {
            event.accept(listener);
        }
    }

    private void notifyAnalytics(Consumer<AnalyticsListener> event) {
        for (AnalyticsListener listener : analyticsListeners) {
            event.accept(listener);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), timeline, currentIndex,
                getCurrentPosition(), getCurrentPosition());
    }

    @Override
    public Commands getAvailableCommands() {
        // The same fixed set comes back in every state, even before loading or after release;
        // media3 derives it from the timeline and player state, offering seeking within the item
        // only when it is seekable.
        return new Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP,
                COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SET_SPEED_AND_PITCH, COMMAND_GET_CURRENT_MEDIA_ITEM,
                COMMAND_GET_TIMELINE, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_SET_VIDEO_SURFACE,
                COMMAND_SET_TRACK_SELECTION_PARAMETERS, COMMAND_GET_TRACKS, COMMAND_SET_MEDIA_ITEM,
                COMMAND_RELEASE).build();
    }

    @Override
    public boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    // ---- playlist

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaItem(mediaItem, 0);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        if (released) {
            return;
        }
        cancelLoad();
        mediaItems.clear();
        mediaItems.add(mediaItem);
        currentIndex = 0;
        positionMs = Math.max(0, startPositionMs);
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        clearLoadedMedia();
        timeline = new PlaylistTimeline(mediaItem, C.TIME_UNSET, false, false);
        notifyListeners(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
        notifyListeners(l -> l.onMediaItemTransition(mediaItem, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED));
        notifyListeners(l -> l.onMediaMetadataChanged(getMediaMetadata()));
        notifyListeners(l -> l.onTracksChanged(tracks));
        if (playbackState != STATE_IDLE) {
            setState(STATE_BUFFERING);
            startLoad();
        }
    }

    @Override
    public void clearMediaItems() {
        cancelLoad();
        mediaItems.clear();
        currentIndex = 0;
        positionMs = 0;
        clearLoadedMedia();
        timeline = Timeline.EMPTY;
        notifyListeners(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
        notifyListeners(l -> l.onMediaItemTransition(null, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED));
        notifyListeners(l -> l.onTracksChanged(tracks));
        if (playbackState != STATE_IDLE) {
            setState(STATE_ENDED);
        }
    }

    @Override
    public int getMediaItemCount() {
        return mediaItems.size();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return mediaItems.get(index);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(currentIndex);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaItem item = getCurrentMediaItem();
        return item != null && item.mediaMetadata != null ? item.mediaMetadata : MediaMetadata.EMPTY;
    }

    // ---- state

    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        if (playerError != null) {
            playerError = null;
            notifyListeners(l -> l.onPlayerErrorChanged(null));
        }
        if (mediaItems.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        if (loaded) {
            handler.post(() -> {
                if (playbackState == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            });
        } else {
            startLoad();
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public PlaybackException getPlayerError() {
        return playerError;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyListeners(l -> l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
        notifyAnalytics(l -> l.onPlayWhenReadyChanged(eventTime(), playWhenReady,
                PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
        notifyIsPlayingChanged(wasPlaying);
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // Listeners hear onRepeatModeChanged even when the mode is unchanged; media3 notifies only
        // on a change.
        this.repeatMode = repeatMode;
        notifyListeners(l -> l.onRepeatModeChanged(repeatMode));
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekToDefaultPosition() {
        // For a live item the default position here is the end of the known duration; media3 uses
        // the window's default start position instead.
        seekTo(live && durationMs != C.TIME_UNSET ? durationMs : 0);
    }

    @Override
    public void seekTo(long seekPositionMs) {
        if (released || mediaItems.isEmpty()) {
            return;
        }
        long target = Math.max(0, seekPositionMs);
        if (durationMs != C.TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        positionMs = target;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        notifyListeners(l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
        notifyAnalytics(l -> l.onPositionDiscontinuity(eventTime(), DISCONTINUITY_REASON_SEEK));
        if (playbackState == STATE_ENDED || playbackState == STATE_READY) {
            if (playbackState == STATE_ENDED && durationMs != C.TIME_UNSET && target >= durationMs) {
                return;
            }
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (playbackState == STATE_BUFFERING && loaded) {
                    setState(STATE_READY);
                }
            });
        }
        scheduleEnd();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters parameters = playbackParameters != null ? playbackParameters : PlaybackParameters.DEFAULT;
        if (parameters.equals(this.playbackParameters)) {
            return;
        }
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.playbackParameters = parameters;
        notifyListeners(l -> l.onPlaybackParametersChanged(parameters));
        scheduleEnd();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        setPlaybackParameters(getPlaybackParameters().withSpeed(speed));
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        positionMs = getCurrentPosition();
        cancelLoad();
        if (playerError != null) {
            playerError = null;
            notifyListeners(l -> l.onPlayerErrorChanged(null));
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        positionMs = getCurrentPosition();
        cancelLoad();
        boolean wasPlaying = isPlaying();
        playbackState = STATE_IDLE;
        if (wasPlaying) {
            notifyListeners(l -> l.onIsPlayingChanged(false));
        }
        released = true;
        releaseDrmSession();
        listeners.clear();
        analyticsListeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    // ---- tracks

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        if (parameters == null || parameters.equals(trackSelectionParameters)) {
            return;
        }
        trackSelectionParameters = parameters;
        notifyListeners(l -> l.onTrackSelectionParametersChanged(parameters));
        if (loaded) {
            applySelection();
        }
    }

    // ---- times

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * playbackParameters.speed);
        }
        if (durationMs != C.TIME_UNSET && !live) {
            position = Math.min(position, durationMs);
        }
        return position;
    }

    @Override
    public long getBufferedPosition() {
        if (!loaded) {
            return getCurrentPosition();
        }
        long buffered = getCurrentPosition() + ((DefaultLoadControl) builder.loadControl).maxBufferMs;
        return durationMs != C.TIME_UNSET ? Math.min(buffered, durationMs) : buffered;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return live;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return live;
    }

    @Override
    public long getCurrentLiveOffset() {
        return live && durationMs != C.TIME_UNSET ? Math.max(0, durationMs - getCurrentPosition()) : C.TIME_UNSET;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return loaded && durationMs != C.TIME_UNSET;
    }

    @Override
    public Format getVideoFormat() {
        // Reports the highest-bitrate selected video track, which may be one of several selected;
        // media3 gives the format of the track actually being rendered.
        Format best = null;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i) && (best == null || group.getTrackFormat(i).bitrate > best.bitrate)) {
                    best = group.getTrackFormat(i);
                }
            }
        }
        return best;
    }

    @Override
    public VideoSize getVideoSize() {
        return videoSize;
    }

    @Override
    public CueGroup getCurrentCues() {
        // Always empty, since no subtitle file is ever read or parsed here; media3 returns the
        // cues active at the current position.
        return CueGroup.EMPTY_TIME_ZERO;
    }

    // ---- surface

    @Override
    public void clearVideoSurface() {
        surface = null;
    }

    @Override
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        // The first frame is reported as soon as a surface arrives while ready with a known size,
        // though nothing is drawn; media3 fires it after a frame reaches the surface.
        if (surface != null && playbackState == STATE_READY && videoSize.width > 0) {
            notifyListeners(Listener::onRenderedFirstFrame);
        }
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surface = surfaceView;
        if (surfaceView != null && playbackState == STATE_READY && videoSize.width > 0) {
            notifyListeners(Listener::onRenderedFirstFrame);
        }
    }

    // ---- internals

    private void setState(int newState) {
        if (playbackState == newState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        if (playbackState == STATE_READY || newState == STATE_READY) {
            positionMs = getCurrentPosition();
            anchorRealtimeMs = SystemClock.elapsedRealtime();
        }
        playbackState = newState;
        notifyListeners(l -> l.onPlaybackStateChanged(newState));
        notifyAnalytics(l -> l.onPlaybackStateChanged(eventTime(), newState));
        notifyIsPlayingChanged(wasPlaying);
        scheduleEnd();
    }

    private void notifyIsPlayingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            if (playing) {
                anchorRealtimeMs = SystemClock.elapsedRealtime();
            }
            notifyListeners(l -> l.onIsPlayingChanged(playing));
            notifyAnalytics(l -> l.onIsPlayingChanged(eventTime(), playing));
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (isPlaying() && durationMs != C.TIME_UNSET && !live) {
            long remaining = (long) ((durationMs - getCurrentPosition()) / playbackParameters.speed);
            handler.postDelayed(endTask, Math.max(0, remaining));
        }
    }

    private void onReachedEnd() {
        if (!isPlaying() || durationMs == C.TIME_UNSET) {
            return;
        }
        if (getCurrentPosition() < durationMs) {
            scheduleEnd();
            return;
        }
        positionMs = durationMs;
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            anchorRealtimeMs = SystemClock.elapsedRealtime();
            notifyListeners(l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION));
            notifyListeners(l -> l.onMediaItemTransition(getCurrentMediaItem(), MEDIA_ITEM_TRANSITION_REASON_REPEAT));
            scheduleEnd();
            return;
        }
        setState(STATE_ENDED);
    }

    private void clearLoadedMedia() {
        loaded = false;
        durationMs = C.TIME_UNSET;
        live = false;
        trackGroups = Collections.emptyList();
        tracks = Tracks.EMPTY;
        if (!VideoSize.UNKNOWN.equals(videoSize)) {
            videoSize = VideoSize.UNKNOWN;
            notifyListeners(l -> l.onVideoSizeChanged(VideoSize.UNKNOWN));
        }
        releaseDrmSession();
    }

    private void releaseDrmSession() {
        if (drmSession != null) {
            drmSession.release(null);
            drmSession = null;
        }
    }

    private void cancelLoad() {
        loadGeneration++;
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        if (isLoading != loading) {
            isLoading = loading;
            notifyListeners(l -> l.onIsLoadingChanged(loading));
        }
    }

    private void startLoad() {
        final int generation = ++loadGeneration;
        final MediaItem item = getCurrentMediaItem();
        final DrmSessionManagerProvider drmProvider = builder.mediaSourceFactory.getDrmSessionManagerProvider();
        final DrmSessionEventListener.EventDispatcher dispatcher = new DrmSessionEventListener.EventDispatcher();
        dispatcher.addEventListener(handler, new DrmEvents(generation));
        setLoading(true);
        Thread loader = new Thread(() -> {
            long startMs = SystemClock.elapsedRealtime();
            try {
                LoadedMedia media = load(item);
                DrmSession session = null;
                if (item.localConfiguration != null && item.localConfiguration.drmConfiguration != null
                        && media.pssh.length > 0) {
                    DrmSessionManager manager = drmProvider != null ? drmProvider.get(item) : DrmSessionManager.DRM_UNSUPPORTED;
                    manager.prepare();
                    Format drmFormat = new Format.Builder()
                            .setSampleMimeType(MimeTypes.VIDEO_H264)
                            .setDrmInitData(new DrmInitData("cenc", new DrmInitData.SchemeData(
                                    item.localConfiguration.drmConfiguration.scheme, MimeTypes.VIDEO_MP4, media.pssh)))
                            .build();
                    session = manager.acquireSession(dispatcher, drmFormat);
                    if (session != null && session.getState() == DrmSession.STATE_ERROR) {
                        DrmSession.DrmSessionException error = session.getError();
                        session.release(dispatcher);
                        throw ExoPlaybackException.createForRenderer(error, error.errorCode);
                    }
                }
                if (media.mediaUri != null) {
                    media.bytes += fetch(media.mediaUri, 64 * 1024).body.length;
                }
                long loadMs = SystemClock.elapsedRealtime() - startMs;
                final DrmSession openedSession = session;
                handler.post(() -> onLoaded(generation, item, media, openedSession, loadMs));
            } catch (ExoPlaybackException e) {
                handler.post(() -> onLoadFailed(generation, e));
            } catch (IOException e) {
                handler.post(() -> onLoadFailed(generation, ExoPlaybackException.createForSource(e, errorCodeFor(e))));
            } catch (RuntimeException e) {
                handler.post(() -> onLoadFailed(generation,
                        ExoPlaybackException.createForUnexpected(e, PlaybackException.ERROR_CODE_UNSPECIFIED)));
            }
        }, "ExoPlayerImpl:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    private static int errorCodeFor(IOException e) {
        if (e instanceof HttpDataSource.InvalidResponseCodeException) {
            return PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS;
        }
        if (e instanceof FileNotFoundException) {
            return PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND;
        }
        if (e instanceof ParserException) {
            return PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED;
        }
        if (e instanceof java.net.UnknownHostException || e instanceof java.net.ConnectException
                || e instanceof java.net.SocketTimeoutException) {
            return PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
        }
        return PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
    }

    private void onLoaded(int generation, MediaItem item, LoadedMedia media, DrmSession session, long loadMs) {
        if (generation != loadGeneration || released) {
            if (session != null) {
                session.release(null);
            }
            return;
        }
        setLoading(false);
        drmSession = session;
        loaded = true;
        durationMs = media.durationMs;
        live = media.live;
        trackGroups = media.groups;
        if (durationMs != C.TIME_UNSET && !live) {
            positionMs = Math.min(positionMs, durationMs);
        }
        timeline = new PlaylistTimeline(item, durationMs, live, durationMs != C.TIME_UNSET);
        LoadEventInfo loadEventInfo = new LoadEventInfo(generation, new DataSpec(item.localConfiguration.uri),
                item.localConfiguration.uri, null, SystemClock.elapsedRealtime(), loadMs, media.bytes);
        MediaLoadData loadData = new MediaLoadData(C.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN, null, C.TIME_UNSET, C.TIME_UNSET);
        // One manifest load is reported for the whole item, started and completed together after
        // the fact; media3 reports each manifest and media chunk load as it happens.
        notifyAnalytics(l -> l.onLoadStarted(eventTime(), loadEventInfo, loadData));
        notifyAnalytics(l -> l.onLoadCompleted(eventTime(), loadEventInfo, loadData));
        // The estimate comes from this one load: 125000 bytes in 1000 ms give 125000 * 8000 / 1000
        // = 1000000 bit/s, and a load under 1 ms counts as 1 ms; media3 takes it from its
        // bandwidth meter.
        notifyAnalytics(l -> l.onBandwidthEstimate(eventTime(), (int) Math.max(1, loadMs), media.bytes,
                media.bytes * 8000 / Math.max(1, loadMs)));
        notifyListeners(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE));
        applySelection();
        if (playbackState == STATE_BUFFERING) {
            setState(STATE_READY);
            if (surface != null && videoSize.width > 0) {
                notifyListeners(Listener::onRenderedFirstFrame);
            }
        }
    }

    private void onLoadFailed(int generation, ExoPlaybackException error) {
        if (generation != loadGeneration || released) {
            return;
        }
        setLoading(false);
        positionMs = getCurrentPosition();
        playerError = error;
        AnalyticsListener.EventTime time = eventTime();
        notifyListeners(l -> l.onPlayerErrorChanged(error));
        notifyListeners(l -> l.onPlayerError(error));
        notifyAnalytics(l -> l.onPlayerError(time, error));
        setState(STATE_IDLE);
    }

    /** Marks the tracks the parameters select: overrides first, then the default choices. */
    private void applySelection() {
        TrackSelectionParameters params = trackSelectionParameters;
        List<Tracks.Group> groups = new ArrayList<>();
        boolean audioChosen = false;
        boolean videoChosen = false;
        boolean textChosen = false;
        int preferredAudio = -1;
        int firstAudio = -1;
        int preferredText = -1;
        for (int g = 0; g < trackGroups.size(); g++) {
            TrackGroup group = trackGroups.get(g);
            String language = group.getFormat(0).language;
            if (group.type == C.TRACK_TYPE_AUDIO && firstAudio < 0) {
                firstAudio = g;
            }
            if (group.type == C.TRACK_TYPE_AUDIO && preferredAudio < 0 && matches(language, params.preferredAudioLanguages)) {
                preferredAudio = g;
            }
            if (group.type == C.TRACK_TYPE_TEXT && preferredText < 0 && matches(language, params.preferredTextLanguages)) {
                preferredText = g;
            }
        }
        if (preferredAudio < 0) {
            preferredAudio = firstAudio;
        }
        for (int g = 0; g < trackGroups.size(); g++) {
            TrackGroup group = trackGroups.get(g);
            boolean[] selected = new boolean[group.length];
            int[] support = new int[group.length];
            Arrays.fill(support, 4);
            boolean typeOverridden = hasOverrideOfType(params, group.type);
            TrackSelectionOverride override = params.overrides.get(group);
            boolean disabled = params.disabledTrackTypes.contains(group.type);
            if (!disabled) {
                if (override != null) {
                    for (int index : override.trackIndices) {
                        if (index >= 0 && index < group.length) {
                            selected[index] = true;
                        }
                    }
                } else if (!typeOverridden) {
                    if (group.type == C.TRACK_TYPE_VIDEO && !videoChosen) {
                        selectVideo(group, params, selected);
                    } else if (group.type == C.TRACK_TYPE_AUDIO && g == preferredAudio && !audioChosen) {
                        // Only track 0 of the chosen audio group is selected, whatever the other
                        // tracks offer; media3 scores every track of the group.
                        selected[0] = true;
                    } else if (group.type == C.TRACK_TYPE_TEXT && g == preferredText && !textChosen) {
                        // Text is selected only on a language match, with default and forced flags
                        // not looked at, unlike media3, which also weighs those flags.
                        selected[0] = true;
                    }
                }
            }
            boolean any = false;
            for (boolean b : selected) {
                any |= b;
            }
            if (any) {
                videoChosen |= group.type == C.TRACK_TYPE_VIDEO;
                audioChosen |= group.type == C.TRACK_TYPE_AUDIO;
                textChosen |= group.type == C.TRACK_TYPE_TEXT;
            }
            groups.add(new Tracks.Group(group, group.length > 1, support, selected));
        }
        Tracks newTracks = new Tracks(groups);
        tracks = newTracks;
        notifyListeners(l -> l.onTracksChanged(newTracks));
        VideoSize newSize = VideoSize.UNKNOWN;
        for (Tracks.Group group : groups) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            Format best = null;
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i) && (best == null || group.getTrackFormat(i).bitrate > best.bitrate)) {
                    best = group.getTrackFormat(i);
                }
            }
            if (best != null && best.width > 0 && best.height > 0) {
                newSize = new VideoSize(best.width, best.height);
            }
        }
        if (!newSize.equals(videoSize)) {
            VideoSize size = newSize;
            videoSize = size;
            notifyListeners(l -> l.onVideoSizeChanged(size));
            notifyAnalytics(l -> l.onVideoSizeChanged(eventTime(), size));
        }
    }

    private static boolean hasOverrideOfType(TrackSelectionParameters params, int type) {
        for (TrackSelectionOverride override : params.overrides.values()) {
            if (override.getType() == type) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String language, List<String> preferred) {
        if (language == null || preferred == null) {
            return false;
        }
        for (String p : preferred) {
            if (p != null && (language.equalsIgnoreCase(p)
                    || language.toLowerCase(Locale.US).startsWith(p.toLowerCase(Locale.US) + "-"))) {
                return true;
            }
        }
        return false;
    }

    private static void selectVideo(TrackGroup group, TrackSelectionParameters params, boolean[] selected) {
        int lowest = -1;
        int highest = -1;
        for (int i = 0; i < group.length; i++) {
            int bitrate = group.getFormat(i).bitrate;
            if (lowest < 0 || bitrate < group.getFormat(lowest).bitrate) {
                lowest = i;
            }
            if (highest < 0 || bitrate > group.getFormat(highest).bitrate) {
                highest = i;
            }
        }
        if (params.forceLowestBitrate) {
            selected[lowest] = true;
            return;
        }
        if (params.forceHighestSupportedBitrate) {
            selected[highest] = true;
            return;
        }
        boolean any = false;
        for (int i = 0; i < group.length; i++) {
            if (group.getFormat(i).bitrate <= params.maxVideoBitrate || group.getFormat(i).bitrate == Format.NO_VALUE) {
                selected[i] = true;
                any = true;
            }
        }
        if (!any) {
            selected[lowest] = true;
        }
    }

    private final class DrmEvents implements DrmSessionEventListener {
        private final int generation;

        DrmEvents(int generation) {
            this.generation = generation;
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, int state) {
            if (generation == loadGeneration) {
                notifyAnalytics(l -> l.onDrmSessionAcquired(eventTime(), state));
            }
        }

        @Override
        public void onDrmKeysLoaded(int windowIndex) {
            if (generation == loadGeneration) {
                notifyAnalytics(l -> l.onDrmKeysLoaded(eventTime()));
            }
        }

        @Override
        public void onDrmSessionManagerError(int windowIndex, Exception error) {
            if (generation == loadGeneration) {
                notifyAnalytics(l -> l.onDrmSessionManagerError(eventTime(), error));
            }
        }

        @Override
        public void onDrmKeysRestored(int windowIndex) {
            if (generation == loadGeneration) {
                notifyAnalytics(l -> l.onDrmKeysRestored(eventTime()));
            }
        }

        @Override
        public void onDrmKeysRemoved(int windowIndex) {
            notifyAnalytics(l -> l.onDrmKeysRemoved(eventTime()));
        }

        @Override
        public void onDrmSessionReleased(int windowIndex) {
            notifyAnalytics(l -> l.onDrmSessionReleased(eventTime()));
        }
    }

    // ---- loading: manifests and files

    private static final class LoadedMedia {
        final List<TrackGroup> groups = new ArrayList<>();
        long durationMs = C.TIME_UNSET;
        boolean live;
        long bytes;
        byte[] pssh = new byte[0];
        Uri mediaUri;
    }

    private static final class Fetched {
        final byte[] body;
        final String contentType;
        final String durationHeader;

        Fetched(byte[] body, String contentType, String durationHeader) {
            this.body = body;
            this.contentType = contentType;
            this.durationHeader = durationHeader;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private LoadedMedia load(MediaItem item) throws IOException {
        if (item.localConfiguration == null || item.localConfiguration.uri == null) {
            throw new FileNotFoundException("Media item has no URI");
        }
        Uri uri = item.localConfiguration.uri;
        String mimeType = item.localConfiguration.mimeType;
        String path = uri.getPath() != null ? uri.getPath().toLowerCase(Locale.US) : "";
        boolean dash = MimeTypes.APPLICATION_MPD.equals(mimeType) || path.endsWith(".mpd");
        boolean hls = MimeTypes.APPLICATION_M3U8.equals(mimeType) || path.endsWith(".m3u8");
        LoadedMedia media = new LoadedMedia();
        if (dash || hls) {
            Fetched fetched = fetch(uri, Integer.MAX_VALUE);
            media.bytes = fetched.body.length;
            if (dash) {
                parseMpd(fetched.text(), media);
                for (AdaptationSet set : new DashManifestParser().parse(uri,
                        new java.io.ByteArrayInputStream(fetched.body)).getPeriod(0).adaptationSets) {
                    for (Representation rep : set.representations) {
                        if (media.mediaUri == null && rep.baseUrl != null && !rep.baseUrl.equals(uri.toString())) {
                            media.mediaUri = Uri.parse(rep.baseUrl);
                        }
                    }
                }
            } else {
                parseHls(uri, fetched.text(), media);
            }
        } else {
            Fetched fetched = fetch(uri, 64 * 1024);
            media.bytes = fetched.body.length;
            String containerMime = mimeType != null ? mimeType
                    : fetched.contentType != null ? fetched.contentType : MimeTypes.VIDEO_MP4;
            // A progressive file gets one track made up from its MIME type, H.264 video unless the
            // type starts with audio/; media3 reads the real tracks from the container.
            media.groups.add(new TrackGroup("0", new Format.Builder().setId("0")
                    .setContainerMimeType(containerMime)
                    .setSampleMimeType(containerMime.startsWith("audio/") ? containerMime : MimeTypes.VIDEO_H264)
                    .build()));
            // The duration comes only from an X-Content-Duration header, in seconds, and stays
            // unset without one; media3 reads it from the container.
            if (fetched.durationHeader != null) {
                try {
                    media.durationMs = (long) (Double.parseDouble(fetched.durationHeader.trim()) * 1000);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        int textIndex = 0;
        // Side-loaded subtitles become text tracks without their files being fetched; media3 loads
        // and parses them.
        for (MediaItem.SubtitleConfiguration subtitle : item.localConfiguration.subtitleConfigurations) {
            Format format = new Format.Builder()
                    .setId("text:" + textIndex++)
                    .setSampleMimeType(subtitle.mimeType != null ? subtitle.mimeType : MimeTypes.TEXT_VTT)
                    .setLanguage(subtitle.language)
                    .setLabel(subtitle.label)
                    .build();
            media.groups.add(new TrackGroup(format.id, format));
        }
        return media;
    }

    private Fetched fetch(Uri uri, int limit) throws IOException {
        DataSource.Factory factory = builder.mediaSourceFactory instanceof DefaultMediaSourceFactory
                ? ((DefaultMediaSourceFactory) builder.mediaSourceFactory).getDataSourceFactory() : null;
        if (factory != null) {
            DataSource source = factory.createDataSource();
            try {
                source.open(new DataSpec(uri));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while (out.size() < limit && (n = source.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, n);
                }
                String type = header(source, "Content-Type");
                return new Fetched(out.toByteArray(), type != null ? type.split(";")[0] : null,
                        header(source, "X-Content-Duration"));
            } finally {
                source.close();
            }
        }
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase(Locale.US);
        InputStream in;
        String contentType = null;
        String duration = null;
        HttpURLConnection connection = null;
        switch (scheme) {
            case "http":
            case "https":
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                connection.setRequestProperty("User-Agent", "ExoPlayerStandIn");
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    byte[] errorBody = new byte[0];
                    InputStream errorStream = connection.getErrorStream();
                    if (errorStream != null) {
                        errorBody = readAll(errorStream, 64 * 1024);
                    }
                    String message = connection.getResponseMessage();
                    Map<String, List<String>> headers = connection.getHeaderFields();
                    connection.disconnect();
                    throw new HttpDataSource.InvalidResponseCodeException(code, message, null, headers,
                            new DataSpec(uri), errorBody);
                }
                contentType = connection.getContentType();
                duration = connection.getHeaderField("X-Content-Duration");
                in = connection.getInputStream();
                break;
            case "content":
            case "android.resource":
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                break;
            case "asset":
                in = context.getAssets().open(uri.getPath().substring(1));
                break;
            default:
                in = new java.io.FileInputStream(new File(uri.getPath()));
        }
        try {
            return new Fetched(readAll(in, limit), contentType != null ? contentType.split(";")[0] : null, duration);
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String header(DataSource source, String name) {
        for (Map.Entry<String, List<String>> e : source.getResponseHeaders().entrySet()) {
            if (name.equalsIgnoreCase(e.getKey()) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while (out.size() < limit && (n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final Pattern ADAPTATION_SET = Pattern.compile("<AdaptationSet\\b([^>]*)>(.*?)</AdaptationSet>", Pattern.DOTALL);
    private static final Pattern REPRESENTATION = Pattern.compile("<Representation\\b([^>]*?)/?>", Pattern.DOTALL);
    private static final Pattern PSSH = Pattern.compile("<(?:\\w+:)?pssh>\\s*([A-Za-z0-9+/=\\s]+?)\\s*</(?:\\w+:)?pssh>");

    private static String attr(String attributes, String name) {
        Matcher m = Pattern.compile("(?:^|[\\s,])" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    private static int intAttr(String attributes, String name) {
        String value = attr(attributes, name);
        try {
            return value == null ? Format.NO_VALUE : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Format.NO_VALUE;
        }
    }

    private static void parseMpd(String mpd, LoadedMedia media) throws ParserException {
        int start = mpd.indexOf("<MPD");
        if (start < 0) {
            throw ParserException.createForMalformedManifest("Not an MPD", null);
        }
        String mpdAttributes = mpd.substring(start + 4, mpd.indexOf('>', start));
        media.live = "dynamic".equals(attr(mpdAttributes, "type"));
        String duration = attr(mpdAttributes, "mediaPresentationDuration");
        if (duration != null) {
            media.durationMs = parseIsoDurationMs(duration);
        }
        Matcher pssh = PSSH.matcher(mpd);
        if (pssh.find()) {
            try {
                media.pssh = Base64.getMimeDecoder().decode(pssh.group(1));
            } catch (IllegalArgumentException ignored) {
            }
        }
        Matcher sets = ADAPTATION_SET.matcher(mpd);
        int groupIndex = 0;
        while (sets.find()) {
            String setAttributes = sets.group(1);
            String setMime = attr(setAttributes, "mimeType");
            String contentType = attr(setAttributes, "contentType");
            String language = attr(setAttributes, "lang");
            List<Format> formats = new ArrayList<>();
            Matcher reps = REPRESENTATION.matcher(sets.group(2));
            while (reps.find()) {
                String rep = reps.group(1);
                String mime = attr(rep, "mimeType") != null ? attr(rep, "mimeType") : setMime;
                String codecs = attr(rep, "codecs") != null ? attr(rep, "codecs") : attr(setAttributes, "codecs");
                String kind = contentType != null ? contentType : mime != null ? mime.split("/")[0] : "video";
                String sampleMime = "text".equals(kind) ? (mime != null && mime.contains("vtt") ? MimeTypes.TEXT_VTT : mime)
                        : codecs != null ? MimeTypes.getMediaMimeType(codecs) : null;
                if (sampleMime == null) {
                    sampleMime = "audio".equals(kind) ? MimeTypes.AUDIO_AAC : "text".equals(kind) ? MimeTypes.TEXT_VTT
                            : MimeTypes.VIDEO_H264;
                }
                formats.add(new Format.Builder()
                        .setId(attr(rep, "id"))
                        .setContainerMimeType(mime)
                        .setSampleMimeType(sampleMime)
                        .setCodecs(codecs)
                        .setAverageBitrate(intAttr(rep, "bandwidth"))
                        .setWidth(intAttr(rep, "width"))
                        .setHeight(intAttr(rep, "height"))
                        .setLanguage(language)
                        .setLabel(attr(setAttributes, "label"))
                        .build());
            }
            if (!formats.isEmpty()) {
                media.groups.add(new TrackGroup(String.valueOf(groupIndex++), formats.toArray(new Format[0])));
            }
        }
        if (media.groups.isEmpty()) {
            throw ParserException.createForMalformedManifest("MPD has no representations", null);
        }
    }

    /** "PT1H2M3.5S" in milliseconds. */
    private static long parseIsoDurationMs(String value) {
        Matcher m = Pattern.compile("P(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?").matcher(value.trim());
        if (!m.matches()) {
            return C.TIME_UNSET;
        }
        double seconds = 0;
        if (m.group(1) != null) seconds += Long.parseLong(m.group(1)) * 86400d;
        if (m.group(2) != null) seconds += Long.parseLong(m.group(2)) * 3600d;
        if (m.group(3) != null) seconds += Long.parseLong(m.group(3)) * 60d;
        if (m.group(4) != null) seconds += Double.parseDouble(m.group(4));
        return (long) (seconds * 1000);
    }

    private void parseHls(Uri uri, String playlist, LoadedMedia media) throws IOException {
        if (!playlist.trim().startsWith("#EXTM3U")) {
            throw ParserException.createForMalformedManifest("Not an HLS playlist", null);
        }
        String[] lines = playlist.split("\r?\n");
        List<Format> variants = new ArrayList<>();
        List<Format> audio = new ArrayList<>();
        List<Format> text = new ArrayList<>();
        String firstVariant = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String attributes = line.substring(18);
                int width = Format.NO_VALUE;
                int height = Format.NO_VALUE;
                Matcher r = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)").matcher(attributes);
                if (r.find()) {
                    width = Integer.parseInt(r.group(1));
                    height = Integer.parseInt(r.group(2));
                }
                int bandwidth = Format.NO_VALUE;
                Matcher b = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)").matcher(attributes);
                if (b.find()) {
                    bandwidth = Integer.parseInt(b.group(1));
                }
                variants.add(new Format.Builder().setId(String.valueOf(variants.size()))
                        .setContainerMimeType(MimeTypes.APPLICATION_M3U8).setSampleMimeType(MimeTypes.VIDEO_H264)
                        .setCodecs(attr(attributes, "CODECS")).setAverageBitrate(bandwidth)
                        .setWidth(width).setHeight(height).build());
                if (firstVariant == null && i + 1 < lines.length) {
                    firstVariant = lines[i + 1].trim();
                }
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String attributes = line.substring(13);
                Matcher t = Pattern.compile("TYPE=([A-Z-]+)").matcher(attributes);
                String type = t.find() ? t.group(1) : "";
                Format format = new Format.Builder().setId(attr(attributes, "GROUP-ID") + ":" + attr(attributes, "NAME"))
                        .setLanguage(attr(attributes, "LANGUAGE")).setLabel(attr(attributes, "NAME"))
                        .setSampleMimeType("SUBTITLES".equals(type) ? MimeTypes.TEXT_VTT : MimeTypes.AUDIO_AAC)
                        .build();
                if ("AUDIO".equals(type)) {
                    audio.add(format);
                } else if ("SUBTITLES".equals(type)) {
                    text.add(format);
                }
            }
        }
        if (variants.isEmpty()) {
            readMediaPlaylist(playlist, media);
            media.groups.add(new TrackGroup("0", new Format.Builder().setId("0")
                    .setContainerMimeType(MimeTypes.APPLICATION_M3U8).setSampleMimeType(MimeTypes.VIDEO_H264).build()));
            return;
        }
        media.groups.add(new TrackGroup("0", variants.toArray(new Format[0])));
        int index = 1;
        for (Format format : audio) {
            media.groups.add(new TrackGroup(String.valueOf(index++), format));
        }
        for (Format format : text) {
            media.groups.add(new TrackGroup(String.valueOf(index++), format));
        }
        if (firstVariant != null && !firstVariant.startsWith("#")) {
            try {
                Uri variantUri = Uri.parse(new URL(new URL(uri.toString()), firstVariant).toString());
                readMediaPlaylist(fetch(variantUri, Integer.MAX_VALUE).text(), media);
            } catch (IOException e) {
                media.durationMs = C.TIME_UNSET;
            }
        }
    }

    private static void readMediaPlaylist(String playlist, LoadedMedia media) {
        double seconds = 0;
        boolean any = false;
        Matcher m = Pattern.compile("#EXTINF:([\\d.]+)").matcher(playlist);
        while (m.find()) {
            seconds += Double.parseDouble(m.group(1));
            any = true;
        }
        media.live = !playlist.contains("#EXT-X-ENDLIST");
        media.durationMs = any ? (long) (seconds * 1000) : C.TIME_UNSET;
    }

    /** One window per media item, with the duration known after loading. */
    private static final class PlaylistTimeline extends Timeline {
        private final MediaItem mediaItem;
        private final long durationMs;
        private final boolean live;
        private final boolean seekable;

        PlaylistTimeline(MediaItem mediaItem, long durationMs, boolean live, boolean seekable) {
            this.mediaItem = mediaItem;
            this.durationMs = durationMs;
            this.live = live;
            this.seekable = seekable;
        }

        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            if (windowIndex != 0) {
                throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
            }
            return window.set(mediaItem, seekable, live, live, 0, durationMs);
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            if (periodIndex != 0) {
                throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
            }
            return period.set(setIds ? mediaItem.mediaId : null, 0, C.msToUs(durationMs));
        }
    }
}
