/*
 * Stand-in for the Cast framework (not served): a session with a stand-in Cast device. It keeps
 * the device volume (0.0 to 1.0) and mute state, tells Cast.Listeners of volume changes on the main
 * thread, and carries the RemoteMediaClient that talks to the device's media player.
 */
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastSession extends Session {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;
    private final CopyOnWriteArrayList<Cast.Listener> castListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at a fixed 0.5 in this stub; a real session reports the volume the receiver sends.
     */
    private double volume = 0.5;
    private boolean mute;

    CastSession(String sessionId, CastDevice castDevice) {
        super(sessionId);
        this.castDevice = castDevice;
        this.remoteMediaClient = new RemoteMediaClient(this);
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /** The media client while the session is connected, else null. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected to a device");
        }
        if (Double.isNaN(volume) || volume < 0.0 || volume > 1.0) {
            throw new IllegalArgumentException("Volume is out of range: " + volume);
        }
        // The value changes at once here, whereas in the library the new volume appears only after
        // the receiver reports it.
        this.volume = volume;
        remoteMediaClient.onDeviceVolumeChanged();
        mainHandler.post(() -> {
            for (Cast.Listener listener : castListeners) {
                listener.onVolumeChanged();
            }
        });
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) throws IOException {
        this.mute = mute;
        mainHandler.post(() -> {
            for (Cast.Listener listener : castListeners) {
                listener.onVolumeChanged();
            }
        });
    }

    public void addCastListener(Cast.Listener listener) {
        castListeners.addIfAbsent(listener);
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }
}
