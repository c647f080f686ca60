/*
 * Checks that AudioFocusManager asks for lasting audio focus for media playback with the listener
 * it was given, and that abandon hands back the very request object used to gain focus.
 * Robolectric's ShadowAudioManager records both calls so the test can inspect them.
 */
package com.ralronia.aegis.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {

    @Test
    public void requestAsksForMediaFocusAndAbandonGivesBackTheSameRequest() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };
        AudioFocusManager manager = new AudioFocusManager(context, listener);
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        // request() returns true when focus is granted.
        assertTrue(manager.request());
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.durationHint);
        assertSame(listener, request.listener);
        // The usage is read from the attributes of the AudioFocusRequest that was sent.
        assertEquals(AudioAttributes.USAGE_MEDIA, request.audioFocusRequest.getAudioAttributes().getUsage());

        manager.abandon();
        // assertSame because abandoning works through the same AudioFocusRequest instance that was
        // granted, not through an equal copy.
        assertSame(request.audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }
}
