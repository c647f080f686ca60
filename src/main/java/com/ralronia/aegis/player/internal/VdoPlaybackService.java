/*
 * Builds the player, its reporter and the library session once in onCreate, each step using the
 * one before, and hands that single session to every controller that connects. onDestroy releases
 * them in the reverse order.
 */
package com.ralronia.aegis.player.internal;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.ralronia.aegis.core.playback.MediaSessionCallback;
import com.ralronia.aegis.core.playback.PlaybackReporter;
import com.ralronia.aegis.core.playback.PlaybackSession;

/**
 * Owns the player in the service playback mode: player views connect to its session through a
 * MediaController. The session grants the stop command (MediaSessionCallback), and a
 * PlaybackReporter reports the playback.
 */
public class VdoPlaybackService extends MediaLibraryService {

    private ExoPlayer player;
    private PlaybackReporter reporter;
    private MediaLibrarySession session;

    @Override
    public void onCreate() {
        super.onCreate();
        player = PlaybackSession.buildPlayer(this);
        reporter = PlaybackSession.attachReporter(this, player);
        // Built last because it needs both the player and, through its callback, the reporter.
        session = new MediaLibrarySession.Builder(this, player, new MediaSessionCallback(reporter)).build();
    }

    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Every controller gets the same session, whatever its ControllerInfo says.
        return session;
    }

    @Override
    public void onDestroy() {
        // The session goes first, then the reporter and the player it watches, reversing onCreate;
        // the null checks cover an onCreate that stopped before a field was set.
        if (session != null) {
            session.release();
            session = null;
        }
        if (reporter != null) {
            reporter.dispose();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
