// Stand-in for the Cast framework's SessionManager: no Cast session is ever current here.
package com.google.android.gms.cast.framework;

public class SessionManager {
    public CastSession getCurrentCastSession() {
        return null;
    }
}
