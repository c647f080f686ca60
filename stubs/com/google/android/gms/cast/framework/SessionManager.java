/*
 * Stand-in for the Cast framework (not served): manages the session with the stand-in Cast device.
 * startSession(CastDevice) does what picking a device in the route chooser does: it starts a
 * session and tells the SessionManagerListeners and the cast state listeners, as the framework
 * does, on the calling (main) thread. endCurrentSession ends it the same way.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CastContext castContext;
    private final CopyOnWriteArrayList<Registration> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;
    private int sessionCount;
    private int castState = CastState.NOT_CONNECTED;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        for (Registration registration : listeners) {
            if (registration.listener == listener) {
                return;
            }
        }
        // sessionClass is stored but never checked here, so every listener hears every session;
        // the library delivers events only to listeners registered for that session's class.
        listeners.add(new Registration(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        for (Registration registration : listeners) {
            if (registration.listener == listener) {
                listeners.remove(registration);
            }
        }
    }

    /** Starts a session with the device, ending the current one first (the route chooser's pick). */
    public CastSession startSession(CastDevice device) {
        if (currentSession != null) {
            endCurrentSession(true);
        }
        CastSession session = new CastSession("standin-session-" + (++sessionCount), device);
        setCastState(CastState.CONNECTING);
        for (Registration r : snapshot()) r.listener.onSessionStarting(session);
        session.setConnected(true);
        currentSession = session;
        for (Registration r : snapshot()) r.listener.onSessionStarted(session, session.getSessionId());
        setCastState(CastState.CONNECTED);
        return session;
    }

    /** Ends the current session; with stopCasting the media on the device is stopped too. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (Registration r : snapshot()) r.listener.onSessionEnding(session);
        if (stopCasting && session.getRemoteMediaClient() != null) {
            session.getRemoteMediaClient().stop();
        }
        session.setConnected(false);
        currentSession = null;
        for (Registration r : snapshot()) r.listener.onSessionEnded(session, 0);
        setCastState(CastState.NOT_CONNECTED);
    }

    int getCastState() {
        return castState;
    }

    private void setCastState(int state) {
        if (castState != state) {
            castState = state;
            castContext.dispatchCastState(state);
        }
    }

    private List<Registration> snapshot() {
        return new ArrayList<>(listeners);
    }

    private static final class Registration {
        @SuppressWarnings("rawtypes")
        final SessionManagerListener listener;
        final Class<?> sessionClass;

        Registration(SessionManagerListener<?> listener, Class<?> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }
    }
}
