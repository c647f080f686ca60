/*
 * Implements VdoPlayer by forwarding most calls to an engine held in the current Session2, and
 * returns fixed defaults while there is no session or no engine. load, or a restore from a
 * previous PlaybackState, builds a Session2 whose loader prepares the media and reports back
 * through onSpecReady, onError or onUnsupported. onSpecReady then picks an engine class by
 * TechType, wires weak references and listeners into it and starts it. A state machine (CREATED,
 * UNPACKED, PACKED, RELEASED) gates all of this: sessions only start while UNPACKED, packing
 * detaches the surface and drops the session, and RELEASED can only move to itself. Listener
 * notifications and the delayed waiting label are posted to handlers on the main looper.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.threading.SyncScheduler;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Posters;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoMediaMetadata;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerView;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerDelegate implements VdoPlayer, LoadSpecPreparer.Listener {
    private final Context context;
    private final Player exoPlayer;
    /**
     * These three untyped weak references are kept here only to be handed to every engine that
     * createEngine builds.
     */
    private final WeakReference trackListenerRef;
    private final WeakReference errorListenerRef;
    private final WeakReference subtitleListenerRef;
    private final SyncScheduler threadGuard;
    /**
     * A copy-on-write set ignores duplicates and lets listeners be added or removed while a
     * notification loop is iterating it.
     */
    private final CopyOnWriteArraySet<PlaybackEventListener> playbackListeners;
    /**
     * Both handlers use the main looper but are kept apart: clearing delayHandler cancels only the
     * waiting-label timer, and clearing mainHandler on pack drops only pending notifications.
     */
    private final Handler mainHandler;
    private final Handler delayHandler;

    /**
     * Set by prepareFromCurrentItem and passed into every Session2 built afterwards; it stays null
     * until that method runs.
     */
    private String mediaUrl;
    private Session2 session;
    private VdoPlayerView.Callback callback;
    /**
     * Receives the session's sourceInfo each time onSpecReady accepts a prepared session.
     */
    private MutableLiveData<PlayerSession> resultLiveData;

    private PlaybackCallbacks.OptionCallback metaListener;
    private AutoResumeCallback autoResumeCallback;
    /**
     * Stays null until the delayed task adds the label; load and seekTo hide it and detach it from
     * the container.
     */
    private TextView waitingView;
    private VideoSurfaceView container;

    /**
     * Starts as CREATED; the constructor moves it to UNPACKED at once, and only transition changes
     * it.
     */
    private State2 state = State2.CREATED;
    /**
     * Null means no text track has been chosen yet, and "none" means captions were disabled; the
     * value is copied into buildPlaybackState.
     */
    private String selectedLanguage = null;
    /**
     * Cached so that getPlayWhenReady can answer, and setPlayWhenReady can record a value, before
     * any engine exists.
     */
    private boolean playWhenReady;
    public enum State2 {
        CREATED,
        UNPACKED,
        PACKED,
        RELEASED
    }

    /**
     * Bundles one load attempt: the loader and its init params from the start, plus the engine,
     * its type, its listener and sourceInfo, which onSpecReady fills in on success.
     */
    public static class Session2 {
        public final LoadSpecPreparer loader;
        public final VdoInitParams initParams;
        public PlayerSession sourceInfo;
        public BasePlayer engine;
        public TechType engineType;
        public PlaybackCallbacks.LoadRequest engineListener;

        /**
         * The DRM-support flag is computed once from the player and params and fixed in the
         * loader; prevState is null for a fresh load and non-null for a restore.
         */
        public Session2(String url, VdoInitParams initParams, Player exoPlayer, PlaybackState prevState, Context context, PlayerDelegate delegate) {
            this.initParams = initParams;
            boolean drmSupported = Logger2.isDrmSupported(exoPlayer, initParams);
            loader = new LoadSpecPreparer(
                    context, url, initParams, prevState, drmSupported, AnnotationStore.getInstance(context), delegate);
        }

        /**
         * Releases the loader first, then stops, releases and clears the engine if one was
         * created, so a session that never prepared only releases its loader.
         */
        public final void close() {
            loader.release();
            if (engine != null) {
                engine.stop();
                engine.release();
                engine.clearState();
            }
        }
    }

    /**
     * The move to UNPACKED passes the container with no previous state, so applyState stores the
     * surface but starts no session; a failed transition is only logged.
     */
    @SuppressWarnings("WeakerAccess")
    public PlayerDelegate(final Context context,
                          Player exoPlayer,
                          VideoSurfaceView container,
                          WeakReference trackListenerRef,
                          WeakReference errorListenerRef,
                          WeakReference subtitleListenerRef,
                          PlaybackCallbacks.OptionCallback metaListener) {
        this.context = context;
        this.exoPlayer = exoPlayer;
        this.trackListenerRef = trackListenerRef;
        this.errorListenerRef = errorListenerRef;
        this.subtitleListenerRef = subtitleListenerRef;
        this.metaListener = metaListener;
        this.threadGuard = SyncScheduler.getInstance2(context);
        this.playbackListeners = new CopyOnWriteArraySet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.resultLiveData = new MutableLiveData<>();
        try {
            transition(State2.UNPACKED, Pair.create(container, null));
        } catch (Exception e) {
            Log.e("PDelegate", Log.getStackTraceString(e));
        }
        autoResumeCallback = null;

        // When the player is still idle, the waiting label appears after 5000 ms unless load or
        // seekTo clears delayHandler first.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            // 4: show the waiting view
            delayHandler.postDelayed(new DispatchTask(this, container, 4), 5000);
        }
    }

    /**
     * Runs the optional Media3 version check, refuses when RELEASED, then makes the given session
     * current and starts it.
     */
    private void loadSession(Session2 session) {
        if (container != null) container.notifyShutter();

        // check for ExoPlayer version
        try {
            // Setting skipMedia3VersionCheck in the init params bypasses the check entirely.
            boolean skip = session.initParams.skipMedia3VersionCheck;
            if (!skip) {
                Logger2.checkMedia3Version();
            }
        } catch (RuntimeException e) {
            String message = e.getMessage();
            Log.e("VdoPlayer", message != null ? message : "ExoPlayer not found");
            // A failure without a message is reported with the stock text for code 1203, while the
            // log line still shows the fallback wording.
            if (message == null) {
                message = ErrorMessages.getMessage(1203);
            }
            // 2: notify load error for this session
            mainHandler.post(new DispatchRunnable(this, session,
                    2,
                    new ErrorDescription(1203, message, -1)));
            // Returns before this.session is replaced, so the current session is unchanged and the
            // error is reported against the new session object.
            return;
        }

        if (state == State2.RELEASED) {
            Logger2.logError("PDelegate", "released, cannot load");
            return;
        }

        // close the previous session if its source differs
        if (this.session != null
                && !this.session.initParams.equals(session.initParams)) {
            this.session.close();
        }
        // The new session becomes current before it starts, so onSpecReady and onError, which
        // accept only the current session, act on its results.
        this.session = session;
        startSession(this.session);
    }

    /**
     * Proceeds only while UNPACKED; in any other state the session stays stored but never loads.
     */
    private void startSession(Session2 session) {
        if (state != State2.UNPACKED) {
            Logger2.logError("PDelegate", "abort handle");
            return;
        }
        // 0: notify loading
        mainHandler.post(new DispatchTask(this, session, 0));

        try {
            // Results arrive through the LoadSpecPreparer.Listener methods; an exception thrown
            // here is only logged and sends no load-error notification.
            session.loader.load(context, session);
        } catch (Exception e) {
            Log.e("PDelegate", Log.getStackTraceString(e));
        }
    }

    @Override
    public void addPlaybackEventListener(VdoPlayer.PlaybackEventListener playbackEventListener) {
        threadGuard.logCaller();
        if (playbackEventListener != null
                && playbackListeners != null) {
            playbackListeners.add(playbackEventListener);
            if (session != null
                    && session.engine != null) {
                session.engine.addPlaybackEventListener(playbackEventListener);
            }
        }
    }

    @Nullable
    public PlaybackState buildPlaybackState() {
        threadGuard.logCaller();
        long lastPos = 0;
        Track[] tracks = null;
        if (session != null && session.engine != null) {
            lastPos = session.engine.getCurrentTime();
            // Track choices are captured only for non-adaptive playback; adaptive playback stores
            // null tracks.
            tracks = !session.engine.isAdaptive() ? session.engine.getSelectedTracks() : null;
        }
        if (session == null) {
            return null;
        }
        // note, to indicate no selected language, send "none" code
        return new PlaybackState(
                session.initParams,
                lastPos,
                selectedLanguage,
                tracks,
                getPlaybackSpeed(),
                getPlayWhenReady());
    }

    public void pack() {
        threadGuard.logCaller();
        // Listeners are dropped before packing, so nothing is notified from now on and later
        // engines get none until listeners are added again.
        playbackListeners.clear();
        try {
            transition(State2.PACKED, null);
        } catch (Exception e) {
            Log.e("PDelegate", Log.getStackTraceString(e));
        }
    }

    @NonNull
    @Override
    public Track[] getAvailableTracks() {
        // Like the other getters, this returns a neutral value (here an empty array) while there
        // is no session or no engine, so callers may query before preparation finishes.
        threadGuard.logCaller();
        if (session == null) {
            return new Track[0];
        }
        BasePlayer engine = session.engine;
        if (engine == null) {
            return new Track[0];
        }
        return engine.getAvailableTracks();
    }

    @Override
    public long getBufferedTime() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getBufferedTime();
        }
        return 0L;
    }

    @Override
    public long getCurrentLiveOffset() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getCurrentLiveOffset();
        }
        return 0L;
    }

    @Nullable
    @Override
    public MediaInfo getCurrentMedia() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getCurrentMedia();
        }
        return null;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getCurrentMediaItemIndex();
        }
        return 0;
    }

    @Override
    public long getCurrentTime() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getCurrentTime();
        }
        return 0L;
    }

    @NonNull
    @Override
    public VdoTimeLine getCurrentTimeline() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getCurrentTimeline();
        }
        return VdoTimeLine.EMPTY;
    }

    @Override
    public long getDuration() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getDuration();
        }
        return 0L;
    }

    @Override
    public boolean getPlayWhenReady() {
        threadGuard.logCaller();
        if (session == null) {
            // Without an engine, the cached value from setPlayWhenReady is returned.
            return playWhenReady;
        }
        BasePlayer engine = session.engine;
        if (engine == null) {
            return playWhenReady;
        }
        return engine.getPlayWhenReady();
    }

    @Nullable
    @Override
    public Object getPlaybackProperty(@NonNull String id) {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getPlaybackProperty(id);
        }
        return null;
    }

    @Override
    public float getPlaybackSpeed() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getPlaybackSpeed();
        }
        return 1f; // same default
    }

    @Override
    public int getPlaybackState() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.getPlaybackState();
        }
        return Player.STATE_IDLE;
    }

    @NonNull
    @Override
    public PlayerOption getPlayerOptions() {
        threadGuard.logCaller();
        if (session == null) {
            return new PlayerOption();
        }
        BasePlayer engine = session.engine;
        if (engine == null) {
            return new PlayerOption();
        }
        return engine.getPlayerOptions();
    }

    @NonNull
    @Override
    public Track[] getSelectedTracks() {
        threadGuard.logCaller();
        if (session == null) {
            return new Track[0];
        }
        BasePlayer engine = session.engine;
        if (engine == null) {
            return new Track[0];
        }
        return engine.getSelectedTracks();
    }

    @Override
    public boolean isAdaptive() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.isAdaptive();
        }
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.isCurrentMediaItemLive();
        }
        return false;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.isCurrentMediaItemSeekable();
        }
        return false;
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.isCurrentWindowDynamic();
        }
        return false;
    }

    @Override
    public boolean isSpeedControlSupported() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            return session.engine.isSpeedControlSupported();
        }
        return false;
    }

    @Override
    public void load(VdoInitParams initParams) {
        // Identical init params are ignored before logCaller runs and before the timer or label
        // are touched; retry relies on stop clearing the session so that this check does not fire.
        if (session != null && session.initParams.equals(initParams)) {
            return; // no-op: load same media info
        }

        threadGuard.logCaller();
        // Cancels the pending waiting-label task so the label cannot appear after a load has
        // begun.
        delayHandler.removeCallbacksAndMessages(null);
        callback = null;
        if (container != null) container.notifyReady(initParams);
        if (waitingView != null) {
            waitingView.setVisibility(View.GONE);
            if (container != null) container.removeView(waitingView);
        }
        // A fresh session with no previous state is loaded only when UNPACKED; every other state
        // only logs an error.
        if (state == State2.UNPACKED) {
            loadSession(new Session2(mediaUrl, initParams, exoPlayer, null, context, this));
        } else if (state == State2.PACKED) {
            Logger2.logError("PDelegate", "Cannot load, player not ready");
        } else if (state == State2.RELEASED) {
            Logger2.logError("PDelegate", "released, cannot load");
        } else {
            Logger2.logError("PDelegate", "Error loading");
        }
    }

    @Override
    public void release() {
        try {
            // Afterwards only RELEASED to RELEASED is allowed, so pack has no effect and load only
            // logs an error.
            transition(State2.RELEASED, null);
        } catch (Exception e) {
            Log.e("PDelegate", Log.getStackTraceString(e));
        }
    }

    @Override
    public void removePlaybackEventListener(VdoPlayer.PlaybackEventListener playbackEventListener) {
        threadGuard.logCaller();
        if (playbackEventListener != null
                && playbackListeners != null) {
            playbackListeners.remove(playbackEventListener);
            if (session != null && session.engine != null) {
                session.engine.removePlaybackEventListener(playbackEventListener);
            }
        }
    }

    @Override
    public void retry() {
        // With an engine, the engine retries by itself; with a session but no engine, for example
        // after a load error, the session is rebuilt from its own init params.
        threadGuard.logCaller();
        BasePlayer s2Engine = null;
        if (session != null) {
            s2Engine = session.engine;
        }
        if (s2Engine != null) {
            s2Engine.retry();
        } else if (session != null) {
            // With a session but no engine, the session is closed and reloaded from its own init params.
            VdoInitParams initParams = session.initParams;
            // stop sets session to null, so the following load does not hit the same-params early
            // return. For example, a failed load of params P leaves session.initParams equal to P,
            // and without stop, load(P) would return immediately.
            stop();
            load(initParams);
        }
    }

    @Override
    public void searchInSelectedSubtitle(@NonNull String query,
                                         @NonNull SubtitleSearchListener searchListener) {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            session.engine.searchInSelectedSubtitle(query, searchListener);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            session.engine.seekTo(positionMs);
        }
        // Any seek, even one made with no engine, cancels the waiting-label timer and removes a
        // label that is already shown.
        delayHandler.removeCallbacksAndMessages(null);
        if (waitingView != null && container != null) {
            waitingView.setVisibility(View.GONE);
            container.removeView(waitingView);
        }
    }

    @Override
    public void seekToDefaultPosition() {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            session.engine.seekToDefaultPosition();
        }
    }

    @Override
    public void setAutoResumeCallback(@Nullable AutoResumeCallback autoResumeCallback) {
        threadGuard.logCaller();
        // Only stored here; createEngine hands it to each engine built afterwards, and it is not
        // pushed to an engine that already exists.
        this.autoResumeCallback = autoResumeCallback;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        threadGuard.logCaller();
        // Cached before forwarding so that the value survives while no engine exists.
        this.playWhenReady = playWhenReady;
        if (session != null && session.engine != null) {
            session.engine.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        threadGuard.logCaller();
        if (session != null && session.engine != null) {
            session.engine.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setSelectedTracks(@NonNull Track[] tracks) {
        threadGuard.logCaller();
        // find language and persist separately
        for (Track track : tracks) {
            // 3: text track
            if (track.type == 3) {
                // stash language or caption disable ("none")
                selectedLanguage = track == Track.DISABLE_CAPTIONS ? "none" : track.language;
                break;
            }
        }
        if (session != null && session.engine != null) {
            session.engine.setSelectedTracks(tracks);
        }
    }

    @Override
    public void stop() {
        if (session != null) {
            session.close();
        }
        session = null;
    }

    public boolean isReleased() {
        return state == State2.RELEASED;
    }

    /**
     * Static bridge that lets a posted task outside this class reach the private addWaitingView.
     */
    public static void showWaitingView(PlayerDelegate delegate, VideoSurfaceView surfaceView) {
        delegate.addWaitingView(surfaceView);
    }

    public static void dispatchLoading(PlayerDelegate delegate, Session2 session) {
        delegate.notifyLoading(session);
    }

    private void notifyLoading(Session2 session) {
        if (playbackListeners == null) {
            return;
        }
        // Sessions whose loader has offlineAllowed set send no onLoading notification.
        if (session.loader.offlineAllowed) {
            return;
        }
        for (PlaybackEventListener listener : playbackListeners) {
            listener.onLoading(session.initParams);
        }
    }

    public boolean isPacked() {
        return state == State2.PACKED;
    }

    public static void dispatchError(PlayerDelegate delegate, ErrorDescription error) {
        delegate.notifyLoadError(error);
    }

    private void addWaitingView(VideoSurfaceView surfaceView) {
        // A new TextView is created on every call; this method does not remove a label added
        // earlier.
        waitingView = new TextView(surfaceView.getContext());
        Context context = surfaceView.getContext();
        // The label text comes from PlayerUtils, looked up by the key "VDO_WAITING_FOR_VIDEO"
        // together with the string resource.
        String value = PlayerUtils.INSTANCE.getStoredString(context,
                "VDO_WAITING_FOR_VIDEO", R.string.vdo_waiting_for_video);

        waitingView.setText(value);
        waitingView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        surfaceView.addView(waitingView, layoutParams);
    }

    /**
     * Rebuilds a session from whatever item the shared player already holds; mediaUrl and callback
     * are kept even when nothing is loaded.
     */
    public void prepareFromCurrentItem(String mediaUrl, VdoPlayerView.Callback callback) {
        this.mediaUrl = mediaUrl;
        this.callback = callback;
        MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
        if (mediaItem != null) {
            // rebuild init params from mediaitem
            VdoInitParams initParams = PlayerUtils.paramsFromMediaItem(mediaItem);
            // A null current item or params that cannot be rebuilt leave everything unloaded, with
            // no error notification.
            if (initParams != null) {
                loadSession(new Session2(mediaUrl, initParams, exoPlayer, null, context, this));
            }
        }
    }

    @Override
    public void onSpecReady(Object state, PlaybackCallbacks.LoadRequest sessionInfo, TechType engineType, PlayerSession sourceInfo) {
        threadGuard.logCaller();
        Logger2.logDebug("PDelegate", "prepared");
        // Results that arrive after pack or release are ignored.
        if (this.state != State2.UNPACKED) {
            return;
        }
        // The state object must be the current session instance itself, so a result from a session
        // that was replaced or stopped is dropped.
        if (session == null || session != state) {
            return;
        }
        // success
        session.engineListener = sessionInfo;
        session.engineType = engineType;
        session.sourceInfo = sourceInfo;
        // LiveData.setValue must run on the main thread, so this callback is expected on it.
        resultLiveData.setValue(session.sourceInfo);
        createEngine(session);
        // onPrepared fires here only if the player is already ready or buffering; otherwise this
        // method does not call it.
        if (exoPlayer.getPlaybackState() == Player.STATE_READY
                || exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
            if (callback != null) {
                callback.onPrepared();
            }
        }
    }

    private void createEngine(Session2 session) {
        // With no container, for example after pack, no engine is built and the getters keep
        // returning defaults.
        if (container == null) return;

        // DASH, HLSE and H6 each get a dedicated class, and any other type, including null, falls
        // through to VdoExternalPlayer.
        if (TechType.DASH == session.engineType) {
            session.engine = new DashDrmPlayer(context, exoPlayer, container.surfaceView, session.sourceInfo);
        } else if (TechType.HLSE == session.engineType) {
            session.engine = new HlsPlayer(context, exoPlayer, container.surfaceView, session.sourceInfo);
        } else if (TechType.H6 == session.engineType) {
            session.engine = new NonSecurePlayer(context, exoPlayer, container.surfaceView, session.sourceInfo);
        } else {
            session.engine = new VdoExternalPlayer(context, exoPlayer, container.surfaceView, session.sourceInfo);
        }
        session.engine.setVideoSizeListenerRef(errorListenerRef);
        session.engine.setPlayerRef(trackListenerRef);
        session.engine.setCaptionListenerRef(subtitleListenerRef);
        // Listeners are attached before initSession so that they are in place when the session is
        // handed to the engine.
        addListenersTo(session.engine); // add delegate listeners
        session.engine.initSession(session.engineListener);
        // The auto-resume callback is read at this moment, so it must be set before preparation
        // completes to reach this engine.
        session.engine.setAutoResumeCallback(autoResumeCallback);
    }

    @Override
    public void onError(Object state, ErrorDescription e) {
        threadGuard.logCaller();
        Logger2.logError("PDelegate", "not prepared " + e.toString());
        if (this.state != State2.UNPACKED) {
            return;
        }
        // Like onSpecReady, this acts only while UNPACKED and only for the current session
        // instance.
        if (session != null && session == state) {
            // 5: notify load error
            mainHandler.post(new DispatchTask(this, e, 5));
        }
    }

    private void notifyLoadError(ErrorDescription error) {
        if (playbackListeners == null) return;

        // Uses the session that is current when the posted task runs; if stop or pack cleared it
        // in the meantime, no listener is told.
        if (session != null) {
            for (PlaybackEventListener listener : playbackListeners) {
                listener.onLoadError(session.initParams, error);
            }
        }
    }

    @Override
    public void onUnsupported(String unsupportedJson) {
        try {

            MetaParser pk = new MetaParser(unsupportedJson);
            HashMap<String, Object> configMap = new HashMap<>();
            // Without a session, an empty config map and an empty media id are used.
            String mediaId = "";
            if (this.session != null) {
                configMap = this.session.initParams.configMap;
                mediaId = this.session.initParams.mediaId;
            }
            PlayerOption playerOption;
            Posters posters = new Posters();
            VdoMediaMetadata vdoMediaMetadata = this.session != null ? this.session.initParams.vdoMediaMetadata : null;
            // A poster from the session's metadata is passed as a Posters copy, with 0 as its
            // second argument.
            if (vdoMediaMetadata != null && vdoMediaMetadata.getPoster() != null) {
                playerOption = pk.getPlayerOption(
                        mediaId,
                        configMap,
                        null,
                        posters.copy(vdoMediaMetadata.getPoster().toString(), 0));
            } else {
                playerOption = pk.getPlayerOption(mediaId, configMap);
            }
            for (PlaybackEventListener listener : playbackListeners) {
                listener.onMetaDataLoaded(playerOption);
            }
            this.metaListener.onMetaLoaded(playerOption);
        } catch (MetaParseException | org.json.JSONException e) {
            Logger2.logError("PDelegate", Log.getStackTraceString(e));
        }
    }

    /**
     * From UNPACKED or PACKED, any state except CREATED is allowed; CREATED may go anywhere, and
     * RELEASED may only go to RELEASED. For example, RELEASED to UNPACKED is rejected, while
     * PACKED to UNPACKED is accepted and may restore a session.
     */
    private void transition(State2 next, Pair<VideoSurfaceView, PlaybackState> data) {
        String transitionInfo = String.format("%s -> %s", state, next);

        boolean allow = true;
        switch (state) {
            case UNPACKED:
            case PACKED:
                allow = next != State2.CREATED;
                break;
            case CREATED:
                break;
            case RELEASED:
                allow = next == State2.RELEASED;
                break;
            default:
        }
        if (allow) {
            state = next;
            Logger2.logDebug("PDelegate", "Transition " + transitionInfo);
            applyState(data);
        } else {
            // A rejected transition is reported, and state and applyState are left untouched.
            okio.a.o("Transition not allowed: " + transitionInfo);
        }
    }

    /**
     * Carries out the side effects of the state that was just entered.
     */
    private void applyState(Pair<VideoSurfaceView, PlaybackState> data) {
        switch (state) {
            case UNPACKED:
                // data contains surface and new state. transfer surface and load session
                if (data != null) {
                    this.container = data.first;
                    PlaybackState prevState = data.second;
                    // A previous PlaybackState restores its own init params and position through a
                    // new session; with null, only the surface is stored.
                    if (prevState != null) {
                        loadSession(new Session2(
                                mediaUrl, prevState.initParams, exoPlayer, prevState, context, this));
                    }
                }
                break;
            case PACKED:
                // close session and remove surface
                if (exoPlayer.getAvailableCommands().contains(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    exoPlayer.clearVideoSurface();
                }
                this.container = null;
                // Drops queued loading and error notifications so that none arrive after packing.
                mainHandler.removeCallbacksAndMessages(null);
                if (session != null) {
                    session.close();
                }
                session = null;
                break;
            case RELEASED:
                if (session != null) {
                    session.close();
                }
                session = null;
                break;
            default:
        }
    }

    /**
     * Unlike notifyLoadError, this reports against the given session, which may not be current
     * yet, as in the version-check failure in loadSession.
     */
    private void notifyLoadErrorFor(Session2 session, ErrorDescription error) {
        if (playbackListeners == null) return;

        for (PlaybackEventListener listener : playbackListeners) {
            listener.onLoadError(session.initParams, error);
        }
    }

    public static void dispatchLoadError(PlayerDelegate delegate, Session2 session, ErrorDescription error) {
        delegate.notifyLoadErrorFor(session, error);
    }

    /**
     * Copies every delegate-level listener onto a newly built engine, so listeners added before
     * preparation still receive its events.
     */
    private void addListenersTo(VdoPlayer player) {
        if (playbackListeners == null) return;

        for (PlaybackEventListener listener : playbackListeners) {
            player.addPlaybackEventListener(listener);
        }
    }
}
