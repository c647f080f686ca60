/*
 * A subclass sets levels through setVolume and sends changes to the VolumeListener fixed at
 * construction, which it reaches through getVolumeListener. start and stop only delegate to
 * startListening and stopListening, so reporting the current level on start is left to the
 * subclass.
 */
package com.ralronia.aegis.cast.internal.volume;

/**
 * A volume source that a seek bar controls: the cast device or the local music stream. start()
 * reports the current level and listens for changes; stop() stops listening.
 */
public abstract class VolumeController {
    private final VolumeListener volumeListener;

    protected VolumeController(VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public VolumeListener getVolumeListener() {
        return volumeListener;
    }

    public abstract void setVolume(int volume);

    public abstract void startListening();

    public abstract void stopListening();

    public void start() {
        startListening();
    }

    public void stop() {
        stopListening();
    }

    public interface VolumeListener {
        void onVolumeChanged(int currentValue, int maxValue);
    }
}
