/*
 * Maps the cast session's volume, a fraction from 0 to 1, onto integer steps for the shared
 * VolumeController interface. A Cast.Listener added in startListening and removed in stopListening
 * forwards receiver volume changes to the listener.
 */
package com.ralronia.aegis.cast.internal.volume;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastSession;

import lombok.SneakyThrows;

public final class CastVolumeController extends VolumeController {
    private final CastSession session;
    private final Cast.Listener listener;
    private final double volumeStep;
    private final int maxVolume;

    public CastVolumeController(CastSession session, VolumeController.VolumeListener volumeListener) {
        super(volumeListener);
        this.session = session;
        this.volumeStep = 0.05;
        // With a step of 0.05, twenty steps span the full range, since 20 × 0.05 = 1.0.
        this.maxVolume = 20;
        this.listener = new Cast.Listener() {
            @Override
            public void onVolumeChanged() {
                VolumeListener listener = CastVolumeController.this.getVolumeListener();
                listener.onVolumeChanged(CastVolumeController.this.getCurrentVolume(), CastVolumeController.this.getMaxVolume());
            }
        };
    }

    @Override
    @SneakyThrows
    public void setVolume(int volume) {
        session.setVolume(volumeStep * volume);
    }

    @Override
    public void startListening() {
        VolumeListener listener = getVolumeListener();
        listener.onVolumeChanged(getCurrentVolume(), getMaxVolume());
        session.addCastListener(this.listener);
    }

    @Override
    public void stopListening() {
        session.removeCastListener(listener);
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public int getCurrentVolume() {
        // Rounds to the nearest step: a receiver volume of 0.37 gives 0.37 / 0.05 = 7.4, reported
        // as 7, and setVolume(7) then sends 0.35.
        return (int) Math.round(session.getVolume() / volumeStep);
    }
}
