// Stand-in for the Cast framework's CastSession: a session with a receiver device.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
