/*
 * Requests and abandons media audio focus through the system AudioManager, using an
 * AudioFocusRequest on API 26 and later and the older listener-based calls below that. The request
 * is built once in the constructor and reused, so request and abandon hand the system the same
 * object and it can match them.
 */
package com.ralronia.aegis.core.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import java.lang.ref.WeakReference;

public class AudioFocusManager {
    /**
     * Weak reference to the system {@link AudioManager}
     */
    private final WeakReference managerRef;
    /**
     * Receives focus changes on both API paths and identifies this client to the pre-API-26
     * abandon call.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Stays null below API 26, where only the listener-based calls are used.
     */
    private AudioFocusRequest focusRequest;

    public AudioFocusManager(Context context, AudioManager.OnAudioFocusChangeListener focusListener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.managerRef = new WeakReference<>(audioManager);
        this.focusListener = focusListener;
        buildFocusRequest();
    }

    private void buildFocusRequest() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
        }
    }

    public void abandon() {
        // Does nothing once the AudioManager reference has been cleared.
        if (null != managerRef && null != managerRef.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((AudioManager) managerRef.get()).abandonAudioFocusRequest(focusRequest);
            } else {
                ((AudioManager) managerRef.get()).abandonAudioFocus(focusListener);
            }
        }
    }

    public boolean request() {
        if (null != managerRef && null != managerRef.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // True only for an immediate grant; a delayed grant, which this request accepts,
                // returns false and arrives later through the listener.
                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == ((AudioManager) managerRef.get()).requestAudioFocus(focusRequest)) {
                    return true;
                }
            } else {
                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == ((AudioManager) managerRef.get()).requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
                    return true;
                }
            }
        }
        return false;
    }
}
