/*
 * Casts a video through `CastVdoPlayer` in a Robolectric test. It uses the `CastContext` from the
 * `CastVdoPlayerTest` helper and starts a session on a named device before the player is created.
 * The player loads OTP-based params, and the test waits for a "loaded" entry in the helper's event
 * log. Then it seeks, pauses, sets the volume, ends the session and releases the player, printing
 * the device's view of each step.
 */
package com.ralronia.aegis.cast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.player.VdoInitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.VideoApiStandIn;

/** A host casting a video: a session with the stand-in device, then load, seek, pause and volume. */
@RunWith(RobolectricTestRunner.class)
public class CastVdoPlayerExample {

    @Test
    public void castAVideo() throws Exception {
        // The video API server must be up first, since loading fetches the media metadata from it.
        VideoApiStandIn.start();
        CastContext castContext = CastVdoPlayerTest.castContext();
        CastSession session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        System.out.println("Cast session " + session.getSessionId() + " with " + session.getCastDevice().getFriendlyName());

        CastVdoPlayer player = new CastVdoPlayer(castContext);
        // Calling `super` keeps the helper's own recording, which is what fills `events.log` for
        // the wait below.
        CastVdoPlayerTest.Events events = new CastVdoPlayerTest.Events() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                super.onPlayerStateChanged(playWhenReady, state);
                System.out.println("  player state: playWhenReady=" + playWhenReady + " state=" + state);
            }
        };
        player.addPlaybackEventListener(events);
        VdoInitParams params = VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("demo"), Logger2.toPlaybackInfo("demo"));
        System.out.println("Loading media 'demo' on the device (metadata from the stand-in API server)");
        player.load(params);
        RemoteMediaClient device = session.getRemoteMediaClient();
        // Blocks until the event log records "loaded", so the device's media info is read only
        // once it has been set.
        CastVdoPlayerTest.await(() -> events.log.contains("loaded"));

        MediaInfo media = device.getMediaInfo();
        System.out.println("Device plays " + media.getContentId() + " (" + media.getContentType() + ")");
        System.out.println("  title: " + player.getTitle().getValue());
        System.out.println("  licence URL: " + media.getCustomData().getString("licenseUrl"));

        // 30000 ms puts playback 30 s in. Pausing next and then idling sends both commands to the
        // device before its position and pause state are read.
        player.seekTo(30000);
        player.setPlayWhenReady(false);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("After seek and pause: device position " + device.getApproximateStreamPosition()
                + " ms, paused=" + device.isPaused());

        session.setVolume(0.3);
        System.out.println("Device volume " + session.getVolume());

        // The `true` argument to `endCurrentSession` asks to stop casting as well, after which the
        // player reports whether a cast session is still available.
        castContext.getSessionManager().endCurrentSession(true);
        System.out.println("Session ended; cast player available=" + player.isCastSessionAvailable());
        System.out.println("Events: " + events.log);
        player.release();
    }
}
