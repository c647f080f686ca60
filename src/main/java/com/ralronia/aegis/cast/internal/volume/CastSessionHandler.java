/*
 * Maps the Cast session manager's callbacks onto two methods that implementers supply; the
 * starting, ending and resuming notices do nothing.
 */
package com.ralronia.aegis.cast.internal.volume;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Cast session events reduced to a volume switch: a started or resumed session switches to the
 * cast volume, an ended, suspended or failed one back to the local volume.
 */
public interface CastSessionHandler extends SessionManagerListener<CastSession> {
    void switchToCastVolumizer(CastSession session, String sessionId);

    /**
     * error carries an error code on start failures, resume failures and session ends, but carries
     * the suspend reason when a session is suspended.
     */
    void switchToLocalVolumizer(CastSession session, int error);

    @Override
    default void onSessionStarting(CastSession session) {
    }

    @Override
    default void onSessionStarted(CastSession session, String sessionId) {
        switchToCastVolumizer(session, sessionId);
    }

    @Override
    default void onSessionStartFailed(CastSession session, int error) {
        switchToLocalVolumizer(session, error);
    }

    @Override
    default void onSessionEnding(CastSession session) {
    }

    @Override
    default void onSessionEnded(CastSession session, int error) {
        switchToLocalVolumizer(session, error);
    }

    @Override
    default void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    default void onSessionResumed(CastSession session, boolean wasSuspended) {
        // This callback has no session id, so the id is read from the session; wasSuspended does
        // not change the outcome.
        switchToCastVolumizer(session, session.getSessionId());
    }

    @Override
    default void onSessionResumeFailed(CastSession session, int error) {
        switchToLocalVolumizer(session, error);
    }

    @Override
    default void onSessionSuspended(CastSession session, int reason) {
        // A suspended session falls back to the local volume, the same as an ended one.
        switchToLocalVolumizer(session, reason);
    }
}
