/*
 * Exposes the device's music stream volume through the shared VolumeController interface, as raw
 * stream steps from 0 to the stream maximum. startListening reports the current level at once,
 * then registers a settings observer whose callbacks report the level again. stopListening
 * unregisters that observer.
 */
package com.ralronia.aegis.cast.internal.volume;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class StreamVolumeController extends VolumeController {
    private final Context context;
    private final AudioManager audioManager;
    private final ContentObserver observer;

    public StreamVolumeController(Context context, VolumeController.VolumeListener volumeListener) {
        super(volumeListener);
        this.context = context;
        Object audioService = context.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = (AudioManager) audioService;
        // The handler binds observer callbacks to the main looper, so listeners are notified on
        // the UI thread whichever thread registered the observer.
        Handler handler = new Handler(Looper.getMainLooper());
        this.observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                VolumeListener listener = StreamVolumeController.this.getVolumeListener();
                listener.onVolumeChanged(StreamVolumeController.this.getCurrentVolume(), StreamVolumeController.this.getMaxVolume());
            }
        };
    }

    @Override
    public void setVolume(int volume) {
        // FLAG_PLAY_SOUND makes the system play its feedback tone on each change, and the value is
        // taken in stream steps up to getMaxVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    @Override
    public void startListening() {
        VolumeListener listener = getVolumeListener();
        listener.onVolumeChanged(getCurrentVolume(), getMaxVolume());
        Context appContext = context.getApplicationContext();
        ContentResolver resolver = appContext.getContentResolver();
        // Observing the whole system settings URI with descendants means any settings change, not
        // only volume, triggers a fresh read and a listener call, possibly with an unchanged
        // level.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    @Override
    public void stopListening() {
        Context appContext = context.getApplicationContext();
        ContentResolver resolver = appContext.getContentResolver();
        resolver.unregisterContentObserver(observer);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
