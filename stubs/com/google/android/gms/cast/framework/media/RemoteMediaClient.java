// Stand-in for the Cast framework's RemoteMediaClient: controls media on a receiver device.
package com.google.android.gms.cast.framework.media;

public class RemoteMediaClient {
}
