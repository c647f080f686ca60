/*
 * Drives VdoPlayerView in a Robolectric activity against VideoApiStandIn and MediaStandIn.
 * initializedPlayer makes the view, makes its surface appear, initializes it and returns an Events
 * recorder that is both the init listener and a playback listener. Tests load media by URL or OTP,
 * advance the main looper's clock to play, and read the results from Events and from the stats
 * server's sessions. Only one player lives at a time: lastView is released before a new one is
 * made and after each test, also by VdoDownloadManagerTest, which reuses these helpers.
 */
package com.ralronia.aegis.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.watermark.WatermarkView;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerViewTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // The TLS classes are loaded before the servers start, so the servers can answer once they
        // are registered.
        loadJdkTls();
        MediaStandIn.register(VideoApiStandIn.start());
    }

    /**
     * The stand-in servers answer over the JDK's own TLS, whose classes fail to load while
     * Robolectric's Conscrypt provider comes first; they are loaded once with it set aside.
     */
    private static void loadJdkTls() throws Exception {
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) java.security.Security.removeProvider(conscrypt.getName());
        try {
            // Building a SunJSSE context and a default engine is what makes the JDK classes load.
            // finally puts Conscrypt back at position 1 even if that throws.
            javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE").init(null, null, null);
            javax.net.ssl.SSLContext.getDefault().createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
    }

    /** Records what a host hears from the player. */
    public static final class Events implements PlayerHost.InitializationListener, VdoPlayer.PlaybackEventListener {
        public final List<String> log = new ArrayList<>();
        public VdoPlayerView view;
        public VdoPlayer player;
        public ErrorDescription error;
        /**
         * Load errors and playback errors are kept in separate fields, so a test that cannot know
         * which one a failure takes waits on both.
         */
        public ErrorDescription loadError;
        Track[] availableTracks;
        PlayerOption option;

        @Override public void onInitializationSuccess(PlayerHost host, VdoPlayer player, boolean wasRestored) {
            // player is set only here, so waiting for it to be non-null means initialization
            // succeeded.
            this.player = player;
            log.add("initialized");
        }
        @Override public void onInitializationFailure(PlayerHost host, ErrorDescription description) { log.add("initFailed"); }
        @Override public void onDeInitializationSuccess() { log.add("deinitialized"); }
        @Override public void onLoading(VdoInitParams params) { log.add("loading"); }
        @Override public void onLoaded(VdoInitParams params) { log.add("loaded"); }
        @Override public void onLoadError(VdoInitParams params, ErrorDescription description) { loadError = description; }
        @Override public void onError(VdoInitParams params, ErrorDescription description) { error = description; }
        @Override public void onMediaEnded(VdoInitParams params) { log.add("ended"); }
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { log.add("state" + playbackState); }
        @Override public void onPlaybackSpeedChanged(float speed) { log.add("speed" + speed); }
        @Override public void onSeekTo(long millis) { log.add("seek"); }
        /**
         * Holds the available tracks from the latest report; the selected ones are not kept.
         */
        @Override public void onTracksChanged(Track[] available, Track[] selected) { availableTracks = available; }
        @Override public void onBufferUpdate(long bufferTime) { }
        @Override public void onProgress(long millis) { log.add("progress"); }
        @Override public void onTimelineChanged(VdoTimeLine timeLine, int reason) { }
        @Override public void onMetaDataLoaded(PlayerOption option) { this.option = option; log.add("meta"); }
    }

    /**
     * Unlike VdoDownloadManagerTest.await, this gives up silently after 400 rounds of 20 ms (about
     * 8 s) and starts no services; the caller's assertions then report the failure. The final idle
     * runs callbacks posted after the condition became true.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        // A depth-first search that returns the first SurfaceView found. The instanceof check in
        // the loop condition ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window system's part: the video surface under a player's view (if it has one) appears. */
    public static void showSurface(View view) {
        SurfaceView surface = findSurface(view);
        if (surface == null) {
            return;
        }
        // Calls surfaceCreated on every callback registered with the shadow's fake holder, as the
        // system would once the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    /** What the stats server received for the session of a playback info (its patches). */
    static String statsOf(String playbackInfo) {
        // Finds the session whose embedInfo.playbackInfo equals the given one and returns that
        // session's patches as text. With no match it returns "", so contains checks simply fail.
        for (Map.Entry<String, JSONObject> session : VideoApiStandIn.Stats.INSTANCE.sessions().entrySet()) {
            if (playbackInfo.equals(session.getValue().optJSONObject("embedInfo").optString("playbackInfo"))) {
                return VideoApiStandIn.Stats.INSTANCE.patches(session.getKey()).toString();
            }
        }
        return "";
    }

    /** Plays for a while, pauses, and returns what the stats server then has for the playback info. */
    static String playPauseAndStats(Events events, String playbackInfo) throws Exception {
        // Two seconds of looper time playing, then six paused, give reporting the time to post;
        // the test then waits until a "pause" patch has arrived.
        events.player.setPlayWhenReady(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        events.player.setPlayWhenReady(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        await(() -> statsOf(playbackInfo).contains("\"pause\""));
        return statsOf(playbackInfo);
    }

    /** The view of the last player made here. */
    private static VdoPlayerView lastView;

    /**
     * Its host leaves and the player goes, as each test ends: its DRM retries would otherwise reach
     * a later player through the SDK's process-wide error broadcast.
     */
    public static void releaseLastPlayer() {
        if (lastView != null) lastView.releasePlayer();
        lastView = null;
    }

    @After
    public void releasePlayer() {
        releaseLastPlayer();
    }

    /** Puts a player view in an activity, lets its surface appear and initializes it. */
    public static Events initializedPlayer() throws InterruptedException {
        // Any earlier player is released first, so the new view is the only one lastView tracks.
        releaseLastPlayer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VdoPlayerView view = new VdoPlayerView(activity);
        activity.setContentView(view);
        // The surface is made to appear before initialize is called.
        showSurface(view);
        Events events = new Events();
        events.view = view;
        lastView = view;
        view.initialize(events);
        await(() -> events.player != null);
        assertNotNull("onInitializationSuccess", events.player);
        // The playback listener can only be added after initialization, because the player exists
        // only from then on.
        events.player.addPlaybackEventListener(events);
        return events;
    }

    @Test
    public void openUrlLoadsPlaysAndIsControlled() throws Exception {
        Events events = initializedPlayer();

        events.player.load(new VdoInitParams.Builder()
                .configureMediaSource("https://" + MediaStandIn.MEDIA_HOST + "/pv-url/clip.mp4", null).build());
        await(() -> events.log.contains("loaded") || events.error != null);

        assertTrue(events.log.toString(), events.log.contains("loading") && events.log.contains("loaded"));
        // The media's duration is 120 500 ms, and the aspect ratio 1.0 comes from the metadata
        // built into the file.
        assertEquals(120_500, events.player.getDuration());
        assertEquals("the built-in metadata's aspect ratio", 1.0, events.option.getAspectRatio(), 0.0);
        events.player.setPlayWhenReady(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.player.getCurrentTime() >= 2_000);
        assertTrue(events.view.isReady() && events.view.isPlaying());
        events.player.setPlaybackSpeed(1.5f);
        // Speed and seek are set together, and one idle must apply both: the position reaches at
        // least 60 000 ms and "seek" is logged.
        events.player.seekTo(60_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5f, events.player.getPlaybackSpeed(), 0.001f);
        assertTrue(events.player.getCurrentTime() >= 60_000);
        assertTrue("the host hears of the seek", events.log.contains("seek"));
        events.player.setPlayWhenReady(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.view.isPlaying());
    }

    /** The licence is refused before the player is ready, so it ends as a load error. */
    @Test
    public void otpLoadFetchesMetaPicksDashAndEndsInTheLicenceError() throws Exception {
        Events events = initializedPlayer();

        // On the OTP path the metadata arrives first, so "meta" is logged before the licence
        // refusal ends the load with 6187.
        events.player.load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("pv-dash"), Logger2.toPlaybackInfo("pv-dash")));
        await(() -> events.error != null || events.loadError != null);

        assertTrue(events.log.contains("loading") && events.log.contains("meta"));
        assertNotNull("the licence server refuses", events.loadError);
        assertEquals(events.loadError.errorMsg, 6187, events.loadError.errorCode);
    }

    @Test
    public void otpLoadOfHlsPlaysWithItsCaptionsAndReportsToItsSession() throws Exception {
        Events events = initializedPlayer();

        String playbackInfo = Logger2.toPlaybackInfo("pv-hls");
        // setTechOverride limits the player to "hlse", and the metadata's caption must then appear
        // among the available tracks.
        events.player.load(new VdoInitParams.Builder().setOtp(VideoApiStandIn.otpFor("pv-hls"))
                .setPlaybackInfo(playbackInfo).setTechOverride(new String[] {"hlse"}).build());
        await(() -> events.log.contains("loaded") || events.error != null || events.loadError != null);

        assertTrue(events.log.toString(), events.log.contains("loaded"));
        assertEquals(120_500, events.player.getDuration());
        boolean captions = false;
        for (Track track : events.availableTracks) captions |= track.type == Track.TYPE_CAPTIONS;
        assertTrue("the metadata's caption is a track", captions);
        assertTrue(playPauseAndStats(events, playbackInfo).contains("\"play\""));
    }

    /** A clear DASH media needs no licence; its title reaches getCurrentMedia and its playback its session. */
    @Test
    public void otpLoadOfClearDashPlaysWithTitleAndReportsToItsSession() throws Exception {
        Events events = initializedPlayer();

        String playbackInfo = Logger2.toPlaybackInfo("clear-pv");
        events.player.load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("clear-pv"), playbackInfo));
        await(() -> events.log.contains("loaded") || events.error != null || events.loadError != null);

        assertTrue(events.log.toString(), events.log.contains("loaded"));
        // The title and description come from the API's metadata.
        assertEquals("Stand-in media clear-pv", events.player.getCurrentMedia().title);
        assertEquals("Metadata computed by the stand-in API server", events.player.getCurrentMedia().description);
        assertTrue(playPauseAndStats(events, playbackInfo).contains("\"play\""));
    }

    /** A watermark whose metadata gives no delays stays shown; it does not re-post itself at once. */
    @Test
    public void watermarkWithoutDelaysStaysWithoutABusyLoop() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WatermarkView watermarks = new WatermarkView(activity);
        activity.setContentView(watermarks);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // The watermark has only text, with no delays. Running the one task that setWms posted
        // must leave nothing due right now, or it would post itself again and again with zero
        // delay.
        watermarks.setWms(Logger2.parseSubtitles("[{\"text\":\"viewer@example\"}]"));
        looper.runOneTask();
        assertTrue("nothing is due again at once", looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
    }

    @Test
    public void badCredentialEndsInTheLoadError() throws Exception {
        Events events = initializedPlayer();

        events.player.load(VdoInitParams.createParamsWithOtp("otp-wrong", Logger2.toPlaybackInfo("pv-bad")));
        await(() -> events.loadError != null || events.error != null);

        assertNotNull(events.loadError);
        // loadError is cleared so that the next wait sees only the result of the retry, which must
        // fail again with the same wrong OTP.
        events.loadError = null;
        events.player.retry();
        await(() -> events.loadError != null);
        assertNotNull("a retry loads the media again", events.loadError);
    }

    @Test
    public void serviceModeInitializesThroughTheSessionService() throws Exception {
        // Saving this playback mode makes the view initialize through the session service, yet
        // "initialized" must still be the first entry in the log.
        new VdoPlayerSetting.Builder()
                .setPlaybackBehavior(VdoPlayerSetting.VdoPlaybackMode.CONTINUE_PLAYBACK_ON_APP_EXIT)
                .build().applySettings(RuntimeEnvironment.getApplication());

        Events events = initializedPlayer();

        assertEquals("initialized", events.log.get(0));
    }
}
