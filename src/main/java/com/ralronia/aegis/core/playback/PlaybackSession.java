/*
 * Keeps one ExoPlayer per player-view id in a static map. create returns the stored session or
 * builds a new one, and release removes the session, disposes its reporter and releases its
 * player. Each player is built with the cached data source, the SDK DRM provider and a buffer goal
 * read from preferences, and it gets a PlaybackReporter joined as both player and analytics
 * listener. create and release are synchronized on the class, so the map only changes under that
 * lock.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The local player of one player view (the default playback mode), kept per view id until the
 * view releases it. Its media items get their Widevine sessions from a
 * {@link VdoDrmSessionManagerProvider}.
 */
public final class PlaybackSession {

    /**
     * Keyed by view id; an entry stays until release is called for that id, even when its player
     * was released elsewhere, and create then replaces it.
     */
    private static final Map<String, PlaybackSession> SESSIONS = new HashMap<>();

    private final ExoPlayer player;
    private final PlaybackReporter reporter;
    /**
     * Not final, because bindContext can swap it after construction, so getContext may return a
     * context other than the application one.
     */
    private Context context;

    private PlaybackSession(Context context) {
        // Keeps the application context rather than the one passed in, so the session does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
        this.player = buildPlayer(this.context);
        this.reporter = attachReporter(this.context, player);
    }

    /**
     * Joins a PlaybackReporter to the player: it reports the playback to the telemetry session
     * and broadcasts the player's errors to the engine that plays the item.
     */
    public static PlaybackReporter attachReporter(Context context, ExoPlayer player) {
        // A one-slot array lets the stats callback, which is created before the reporter exists,
        // reach the reporter once it is assigned; stats arriving before then are dropped.
        final PlaybackReporter[] target = new PlaybackReporter[1];
        // true keeps the full history of playback stats.
        PlaybackStatsListener statsListener = new PlaybackStatsListener(true,
                (eventTime, stats) -> {
                    if (target[0] != null) {
                        target[0].onPlaybackStatsReady(eventTime, stats);
                    }
                });
        target[0] = new PlaybackReporter(context, player, AnnotationStore.getInstance(context), statsListener);
        // Registered as both kinds of listener, so player events and analytics events reach the
        // same reporter.
        player.addListener(target[0]);
        player.addAnalyticsListener(target[0]);
        return target[0];
    }

    /**
     * A player whose DRM items use the SDK's session manager provider, that reads media through
     * the download and pre-cache caches, and buffers up to the goal stored by VdoPlayerSetting.
     */
    public static ExoPlayer buildPlayer(Context context) {
        // The stored goal is both the minimum and the maximum buffer, 50000 ms when none is
        // stored; with a stored 30000, the player buffers up to 30 s and starts once 2500 ms (5000
        // ms after a rebuffer) is buffered. DefaultLoadControl rejects a minimum buffer below
        // those thresholds, so the goal must be at least 5000.
        int maxBufferMs = context.getSharedPreferences(PlayerConfig.VDO_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .getInt("BUFFERING_GOAL_MS", 50_000);
        return new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DownloadUtil.getPlaybackDataSourceFactory(context))
                        .setDrmSessionManagerProvider(new VdoDrmSessionManagerProvider(context)))
                .setLoadControl(new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(maxBufferMs, maxBufferMs, 2_500, 5_000).build())
                .build();
    }

    /** The session of the view, made on first use. */
    public static synchronized PlaybackSession create(Context context, String viewId) {
        PlaybackSession session = SESSIONS.get(viewId);
        // A released player is replaced even when the map still holds its session, so a view never
        // gets back a dead player; a live session is returned as it is, and the context passed now
        // is then ignored.
        if (session == null || session.player.isReleased()) {
            session = new PlaybackSession(context);
            SESSIONS.put(viewId, session);
        }
        return session;
    }

    /** Releases the view's player, if it has one. */
    public static synchronized void release(Context context, String viewId) {
        // Removing the entry first means a second release for the same id does nothing.
        PlaybackSession session = SESSIONS.remove(viewId);
        if (session != null) {
            session.reporter.dispose();
            session.player.release();
        }
    }

    /**
     * Sets the context as given, not its application context, and does so without taking the class
     * lock.
     */
    public static void bindContext(PlaybackSession session, Context context) {
        session.context = context;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public Context getContext() {
        return context;
    }
}
