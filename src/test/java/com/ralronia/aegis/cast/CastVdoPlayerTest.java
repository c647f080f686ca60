/*
 * Runs CastVdoPlayer against a CastContext built under Robolectric, with a session started on a
 * named CastDevice, while VideoApiStandIn answers the media and licence calls. Events records
 * listener calls as strings, and await runs the main looper until a condition holds or 20 seconds
 * pass. The tests cover a load with its device media and status, a refused OTP, a release during
 * the fetch, rejoining a session with the same media, and session availability events. castContext
 * is public and static so that CastConnectViewTest can use the same context.
 */
package com.ralronia.aegis.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoTimeLine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CastVdoPlayerTest {

    /** Options for the shared Cast context of these tests (the manifest's provider is not in this build). */
    public static final class TestOptionsProvider implements OptionsProvider {
        @Override
        public CastOptions getCastOptions(Context context) {
            // The receiver id is a fixed string, and it is the only option set.
            return new CastOptions.Builder().setReceiverApplicationId("TEST_RECEIVER").build();
        }

        @Override
        public List<SessionProvider> getAdditionalSessionProviders(Context context) {
            return null;
        }
    }

    /** The shared Cast context, built from TestOptionsProvider unless the manifest names a provider. */
    public static CastContext castContext() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info is the one the PackageManager returns, so metadata
        // written to it is seen when CastContext looks up its options provider.
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        // The metadata bundle is null when the manifest declares none, so one is created before it
        // is read or written.
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new android.os.Bundle();
        }
        try {
            // The default "-" can never load as a class. A missing entry and a name that fails to
            // load both end in the catch, which registers TestOptionsProvider.
            Class.forName(info.applicationInfo.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY, "-"));
        } catch (ClassNotFoundException e) {
            info.applicationInfo.metaData.putString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY,
                    TestOptionsProvider.class.getName());
        }
        // getSharedInstance keeps one context per process, so every test, including
        // CastConnectViewTest, shares the options set on the first call.
        return CastContext.getSharedInstance(app);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds from now. On timeout the method returns without failing, and
        // the caller's own assertions then report the problem.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Running the looper delivers posted callbacks, and the short sleep gives background
            // work such as network calls time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final run of the looper delivers anything posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class Events implements VdoPlayer.PlaybackEventListener {
        final List<String> log = new ArrayList<>();
        /**
         * The last load error is kept whole so that its code and HTTP status can be asserted.
         */
        ErrorDescription loadError;

        @Override public void onLoading(VdoInitParams params) { }
        @Override public void onLoaded(VdoInitParams params) { log.add("loaded"); }
        @Override public void onLoadError(VdoInitParams params, ErrorDescription d) { loadError = d; log.add("loadError " + d.errorCode); }
        @Override public void onError(VdoInitParams params, ErrorDescription d) { log.add("error " + d.errorCode); }
        @Override public void onMediaEnded(VdoInitParams params) { log.add("ended"); }
        /**
         * The state is logged as "state", the playWhenReady flag and the raw state number, for
         * example "state true 3".
         */
        @Override public void onPlayerStateChanged(boolean playWhenReady, int state) { log.add("state " + playWhenReady + " " + state); }
        @Override public void onPlaybackSpeedChanged(float speed) { }
        @Override public void onSeekTo(long millis) { }
        @Override public void onTracksChanged(Track[] available, Track[] selected) { }
        @Override public void onBufferUpdate(long bufferTime) { }
        @Override public void onProgress(long millis) { }
        @Override public void onTimelineChanged(VdoTimeLine timeLine, int reason) { }
    }

    private CastContext castContext;
    private CastSession session;

    @Before
    public void setUp() {
        VideoApiStandIn.start();
        castContext = castContext();
        // Each test starts with a live session on the device "tv-1", so
        // session.getRemoteMediaClient() reads what the player put there.
        session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
    }

    private static VdoInitParams params(String mediaId, String otp) throws Exception {
        // The params come from an OTP and from the playbackInfo that Logger2.toPlaybackInfo makes
        // from the media id.
        return VdoInitParams.createParamsWithOtp(otp, Logger2.toPlaybackInfo(mediaId));
    }

    @Test
    public void loadPutsTheDashSourceWithLicenceOnTheDeviceAndReportsItsStatus() throws Exception {
        CastVdoPlayer player = new CastVdoPlayer(castContext);
        Events events = new Events();
        player.addPlaybackEventListener(events);
        // otpFor supplies the OTP that VideoApiStandIn accepts for this media id.
        VdoInitParams params = params("m1", VideoApiStandIn.otpFor("m1"));

        player.load(params);
        RemoteMediaClient device = session.getRemoteMediaClient();
        // Both must hold: the device has a media session, and the listener has seen "loaded".
        await(() -> device.hasMediaSession() && events.log.contains("loaded"));

        MediaInfo media = device.getMediaInfo();
        assertEquals("application/dash+xml", media.getContentType());
        assertEquals("https://cdn.vendor.example/m1/manifest.mpd", media.getContentId());
        // customData carries the same playbackInfo as the params, together with a licenseUrl on
        // the licence host.
        assertEquals(params.playbackInfo, media.getCustomData().getString("playbackInfo"));
        assertTrue(media.getCustomData().getString("licenseUrl").startsWith("https://license.vendor.example/"));
        assertEquals("Stand-in media m1", player.getTitle().getValue());
        // Exactly two events must occur, in this order: loaded, then playing with play-when-ready
        // true.
        assertEquals(List.of("loaded", "state true 3"), events.log);
        assertTrue(player.isVideoPlaying());

        player.seekTo(42000);
        player.setPlayWhenReady(false);
        // Running the looper delivers the device status after the seek and the pause. The last
        // event must then show playWhenReady false with the same state number.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42000, device.getApproximateStreamPosition());
        assertTrue(device.isPaused());
        assertFalse(player.getPlayWhenReady());
        assertEquals("state false 3", events.log.get(events.log.size() - 1));
    }

    @Test
    public void refusedCredentialIsALoadErrorWithTheServersCode() throws Exception {
        CastVdoPlayer player = new CastVdoPlayer(castContext);
        Events events = new Events();
        player.addPlaybackEventListener(events);

        // VideoApiStandIn refuses "otp-wrong", and the error must carry the server's 2021 code and
        // HTTP 403 while the device stays empty.
        player.load(params("m2", "otp-wrong"));
        await(() -> events.loadError != null);

        assertNotNull(events.loadError);
        assertEquals(2021, events.loadError.errorCode);
        assertEquals(403, events.loadError.httpStatusCode);
        assertFalse(session.getRemoteMediaClient().hasMediaSession());
    }

    @Test
    public void aPlayerReleasedWhileItsMetadataIsFetchedLoadsNothingOnTheDevice() throws Exception {
        CastVdoPlayer player = new CastVdoPlayer(castContext);
        player.load(params("m5", VideoApiStandIn.otpFor("m5")));
        // The release comes immediately after load, while the media metadata is still being
        // fetched.
        player.release();
        long end = System.currentTimeMillis() + 2000;
        // The condition depends only on time, so the looper keeps running for 2 seconds and a late
        // fetch result would be processed before the check.
        await(() -> System.currentTimeMillis() > end);

        assertFalse(session.getRemoteMediaClient().hasMediaSession());
    }

    @Test
    public void joinSessionReattachesOnlyToTheSameMedia() throws Exception {
        CastVdoPlayer first = new CastVdoPlayer(castContext);
        VdoInitParams params = params("m3", VideoApiStandIn.otpFor("m3"));
        first.load(params);
        await(() -> session.getRemoteMediaClient().hasMediaSession());
        // The first player is released after its media reached the device, and the media stays
        // there for the second player to find.
        first.release();

        CastVdoPlayer joined = new CastVdoPlayer(castContext);
        Events events = new Events();
        joined.addPlaybackEventListener(events);
        // Joining must be refused for m4 because the device plays m3, and accepted with the params
        // that loaded m3.
        assertFalse(joined.joinSession(params("m4", VideoApiStandIn.otpFor("m4"))));
        assertTrue(joined.joinSession(params));
        // Running the looper delivers the "loaded" event to the joined player's listener.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.log.contains("loaded"));
        assertEquals("Stand-in media m3", joined.getCurrentMedia().title);
    }

    @Test
    public void sessionEndAndStartAreReportedToTheAvailabilityListener() {
        CastVdoPlayer player = new CastVdoPlayer(castContext);
        List<String> seen = new ArrayList<>();
        CastSessionAvailabilityListener listener = new CastSessionAvailabilityListener() {
            @Override public void onCastSessionAvailable() { seen.add("available"); }
            @Override public void onCastSessionUnavailable() { seen.add("unavailable"); }
        };
        // The listener is a local variable that stays referenced until the assertions, so it
        // remains reachable for the whole test.
        player.setSessionAvailabilityListenerWeakRef(listener);

        // Ending the session must report "unavailable" at once; starting a new one on "tv-2" must
        // then report "available".
        castContext.getSessionManager().endCurrentSession(true);
        assertFalse(player.isCastSessionAvailable());
        castContext.getSessionManager().startSession(new CastDevice("tv-2", "Bedroom TV"));

        assertEquals(List.of("unavailable", "available"), seen);
        assertTrue(player.isCastSessionAvailable());
    }
}
