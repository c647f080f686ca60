// Stand-in for media3's MediaController: a Player that controls the player of a session service.
// The service runs in this process (see MediaSessionService), so calls go straight to its player.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.ForwardingPlayer;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Future;

public class MediaController extends ForwardingPlayer {

    private final MediaSession session;
    private final MediaSession.ControllerInfo controllerInfo;
    private final MediaSession.ConnectionResult connectionResult;
    private boolean connected = true;

    MediaController(MediaSession session, MediaSession.ControllerInfo controllerInfo,
                    MediaSession.ConnectionResult connectionResult) {
        // Every Player call goes straight to the session's player, whatever
        // availablePlayerCommands holds, whereas a media3 controller ignores calls for commands
        // the session did not grant it.
        super(session.getPlayer());
        this.session = session;
        this.controllerInfo = controllerInfo;
        this.connectionResult = connectionResult;
    }

    public boolean isConnected() {
        return connected && !session.isReleased();
    }

    public SessionCommands getAvailableSessionCommands() {
        return connectionResult.availableSessionCommands;
    }

    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) {
        // A released or disconnected controller gets RESULT_ERROR_NOT_SUPPORTED here, where media3
        // answers with RESULT_ERROR_SESSION_DISCONNECTED; an accepted command reaches the callback
        // synchronously on the caller's thread.
        if (!isConnected() || !connectionResult.availableSessionCommands.contains(command)) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }
        return session.callback.onCustomCommand(session, controllerInfo, command, args);
    }

    /** Disconnects from the session; the session's player keeps running. */
    @Override
    public void release() {
        if (connected) {
            connected = false;
            session.disconnect(controllerInfo);
        }
    }

    public static void releaseFuture(Future<? extends MediaController> controllerFuture) {
        if (controllerFuture.cancel(false)) {
            return;
        }
        try {
            controllerFuture.get().release();
        } catch (Exception ignored) {
        }
    }

    public static final class Builder {
        private final Context context;
        private final SessionToken token;
        private Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

        public Builder(Context context, SessionToken token) {
            this.context = context;
            this.token = token;
        }

        public Builder setApplicationLooper(Looper looper) {
            this.applicationLooper = looper;
            return this;
        }

        /** Connects on the application looper's next turn, as a bind would complete. */
        public ListenableFuture<MediaController> buildAsync() {
            SettableFuture<MediaController> future = SettableFuture.create();
            new Handler(applicationLooper).post(() -> {
                if (future.isCancelled()) {
                    return;
                }
                try {
                    MediaSessionService service = MediaSessionService.startInProcess(context, token.getServiceName());
                    MediaSession.ControllerInfo info = MediaSession.newControllerInfo(context);
                    MediaSession session = service.onGetSession(info);
                    if (session == null) {
                        future.setException(new SecurityException("Session rejected the connection"));
                        return;
                    }
                    service.addSession(session);
                    MediaSession.ConnectionResult result = session.connect(info);
                    if (!result.isAccepted) {
                        future.setException(new SecurityException("Session rejected the connection"));
                        return;
                    }
                    future.set(new MediaController(session, info, result));
                } catch (Exception e) {
                    future.setException(e);
                }
            });
            return future;
        }
    }
}
