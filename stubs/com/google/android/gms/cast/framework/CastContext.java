/*
 * Stand-in for the Cast framework's CastContext (not served): this machine is a device without
 * Play services, so there is no shared Cast context to get.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private CastContext() {
    }

    public static CastContext getSharedInstance(Context context) {
        throw new IllegalStateException("Cast is not available: no Play services on this device");
    }

    /** The shared context once made, which never happens without Play services. */
    public static CastContext getSharedInstance() {
        return null;
    }

    public SessionManager getSessionManager() {
        return new SessionManager();
    }
}
