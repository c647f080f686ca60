/* Stand-in for the Cast framework (not served): a session with a receiver, known by its id. */
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    private boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDisconnected() {
        // Just !connected here; the library's session also has connecting and suspended states.
        return !connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
