/*
 * One Robolectric test checks that SeekBarCastAwareVolumizer ties a SeekBar to the cast session's
 * volume while a session runs, and to the device's music stream after it ends. The volumizer is
 * driven by hand through its lifecycle and seek bar callbacks: onStart sets the bar from the
 * current session, onProgressChanged writes the new level out, and onStop ends the test.
 */
package com.ralronia.aegis.cast.internal.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ralronia.aegis.cast.CastVdoPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekBarCastAwareVolumizerTest {

    @Test
    public void seekBarDrivesTheCastVolumeThenTheMusicStreamOnceTheSessionEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CastContext castContext = CastVdoPlayerTest.castContext();
        CastSession session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        session.setVolume(0.35);
        SeekBar seekBar = new SeekBar(app);
        // The owner's registry is never moved to another state; the owner only serves as the
        // argument to onStart and onStop.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };

        SeekBarCastAwareVolumizer volumizer = new SeekBarCastAwareVolumizer(app, castContext.getSessionManager(), seekBar);
        volumizer.onStart(owner);
        // Cast volume 0.35 on a 0-20 bar gives 0.35 * 20 = 7.
        assertEquals(20, seekBar.getMax());
        assertEquals(7, seekBar.getProgress());

        // A user change to 4 sets the session volume to 4 / 20 = 0.2 once the looper idles; the
        // bar keeps the value it was given.
        volumizer.onProgressChanged(seekBar, 4, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.2, session.getVolume(), 1e-9);
        assertEquals(4, seekBar.getProgress());

        castContext.getSessionManager().endCurrentSession(true);
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // Ending the session rescales the bar to the music stream's maximum, with no call on the
        // volumizer.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());
        volumizer.onProgressChanged(seekBar, 3, true);
        // After the session ends, progress goes straight to STREAM_MUSIC as a volume index, and
        // the ended session's volume stays at 0.2.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0.2, session.getVolume(), 1e-9);
        volumizer.onStop(owner);
    }
}
