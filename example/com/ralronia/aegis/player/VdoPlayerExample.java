/*
 * Drives the player end to end under Robolectric. It prepares TLS, registers the loopback servers
 * through MediaStandIn, puts a VdoPlayerSupportFragment into a bare activity, fires the surface
 * callbacks by hand and waits on the main looper for initialization. Every later step talks to the
 * one VdoPlayer stored in a single-slot array by the initialization callback. One listener appends
 * to a shared events buffer or records the last ErrorDescription. Each load is followed by await
 * or idleFor, because player callbacks only arrive when the paused main looper is run. The buffer
 * and error slot are cleared between scenarios, so each printed line covers one load.
 */
package com.ralronia.aegis.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import standin.MediaStandIn;
import standin.StandInNetwork;
import standin.VideoApiStandIn;

/**
 * Start of the playback part: a host activity with the player fragment, the stand-in API, stats,
 * licence and media servers on loopback. The host initializes the player, plays a plain media
 * URL, controls it, then loads a protected video with an OTP (metadata from the API server, DASH
 * with Widevine, refused by the licence server) and an encrypted HLS stream whose telemetry reaches
 * the stats server. Prints what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class VdoPlayerExample {

    /**
     * Polls up to 400 times, running queued main-looper tasks and sleeping 20 ms between checks.
     * It gives up after roughly 8 seconds without throwing, so a timed-out wait looks the same to
     * the caller as a met one.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last drain runs tasks posted by whatever satisfied the condition, and also flushes
        // pending work after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stand-in servers answer over the JDK's own TLS, whose classes fail to load while
     * Robolectric's Conscrypt provider comes first; they are loaded once with it set aside.
     */
    private static void loadJdkTls() throws Exception {
        // The provider is looked up by name and may be absent, in which case nothing is removed or
        // restored.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) java.security.Security.removeProvider(conscrypt.getName());
        try {
            // Asking for SunJSSE by name and initializing it with default key and trust managers
            // forces the JDK TLS classes to load while Conscrypt is out of the provider list.
            javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE").init(null, null, null);
            javax.net.ssl.SSLContext.getDefault().createSSLEngine();
        } finally {
            // The finally block puts Conscrypt back at position 1 even if the TLS probe throws, so
            // later code sees the same provider order.
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
    }

    /**
     * Searches depth first. It returns the view itself if it is a SurfaceView, otherwise the first
     * match among its children in index order, or null when the subtree has none.
     */
    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views that are
        // not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window system's part: the video surface under a player's view appears. */
    public static void showSurface(View view) {
        // findSurface may return null, and shadowOf on a null view then fails, so the view passed
        // in must contain a SurfaceView.
        SurfaceView surface = findSurface(view);
        // Robolectric's fake holder keeps the callbacks registered on the surface. Calling
        // surfaceCreated on each delivers the event that a device's window system would send.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    @Test
    public void run() throws Exception {
        // TLS classes must be loaded before any server starts answering, hence this runs first.
        loadJdkTls();
        // The returned network records requests per host; it is read later for the API server and
        // licence server lines.
        StandInNetwork network = MediaStandIn.register(VideoApiStandIn.start());

        // the host's activity with the player fragment in a container
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fresh view id is what the fragment transaction uses to find the container.
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        VdoPlayerSupportFragment fragment = new VdoPlayerSupportFragment();
        // commitNow attaches the fragment synchronously, so requireView on the next step already
        // has a view.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        // the window system's part: the video surface appears
        showSurface(fragment.requireView());

        // Single-element arrays let the anonymous listener and lambdas write values that this
        // method reads back, since captured locals must be effectively final.
        final VdoPlayer[] player = new VdoPlayer[1];
        final StringBuilder events = new StringBuilder();
        final ErrorDescription[] error = new ErrorDescription[1];
        VdoPlayer.PlaybackEventListener listener = new VdoPlayer.PlaybackEventListener() {
            @Override public void onLoading(VdoInitParams params) { events.append(" loading"); }
            @Override public void onLoaded(VdoInitParams params) { events.append(" loaded"); }
            // Load errors and playback errors land in the same slot, and only the latest is kept.
            @Override public void onLoadError(VdoInitParams params, ErrorDescription d) { error[0] = d; }
            @Override public void onError(VdoInitParams params, ErrorDescription d) { error[0] = d; }
            @Override public void onMediaEnded(VdoInitParams params) { events.append(" ended"); }
            @Override public void onPlayerStateChanged(boolean playWhenReady, int state) { events.append(" state=").append(state); }
            @Override public void onPlaybackSpeedChanged(float speed) { events.append(" speed=").append(speed); }
            @Override public void onSeekTo(long millis) { events.append(" seek=").append(millis); }
            @Override public void onTracksChanged(Track[] available, Track[] selected) { events.append(" tracks=").append(available.length); }
            @Override public void onBufferUpdate(long bufferTime) { }
            @Override public void onProgress(long millis) { }
            @Override public void onTimelineChanged(VdoTimeLine timeLine, int reason) { }
        };
        // Initialization reports back asynchronously. The player reference is set, and the
        // listener attached, only inside the success callback, so nothing before the await may
        // touch player[0].
        fragment.initialize(new PlayerHost.InitializationListener() {
            @Override public void onInitializationSuccess(PlayerHost host, VdoPlayer p, boolean wasRestored) {
                player[0] = p;
                p.addPlaybackEventListener(listener);
            }
            @Override public void onInitializationFailure(PlayerHost host, ErrorDescription d) { }
            @Override public void onDeInitializationSuccess() { }
        });
        // If initialization fails or times out, player[0] stays null and the next load throws
        // NullPointerException.
        await(() -> player[0] != null);
        System.out.println("initialized: " + (player[0] != null));

        // a plain media URL
        player[0].load(new VdoInitParams.Builder()
                .configureMediaSource("https://" + MediaStandIn.MEDIA_HOST + "/lesson-1/clip.mp4", null).build());
        // Waits for either outcome. indexOf matches "loaded" anywhere in the accumulated text.
        await(() -> events.indexOf("loaded") >= 0 || error[0] != null);
        player[0].setPlayWhenReady(true);
        // idleFor advances the looper's clock by 5 s and runs the delayed tasks that fall due,
        // instead of sleeping in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("open URL: duration " + player[0].getDuration() + " ms, position " + player[0].getCurrentTime()
                + " ms, view ready " + fragment.getPlayerView().isReady() + ", playing " + fragment.getPlayerView().isPlaying());
        player[0].setPlaybackSpeed(2f);
        // Speed and seek are requested back to back. Then 2 s of looper time is advanced before
        // position and speed are read back.
        player[0].seekTo(30_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("after seek to 30 s at 2x: position " + player[0].getCurrentTime() + " ms, speed " + player[0].getPlaybackSpeed());
        System.out.println("events:" + events);

        // a protected video: OTP + playbackInfo, metadata from the API server
        events.setLength(0);
        // The OTP and the playback info are both derived from the same media id. The wait ends
        // only on an error; if none arrives, await times out after about 8 s and "none" is
        // printed.
        player[0].load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("lesson-2"), Logger2.toPlaybackInfo("lesson-2")));
        await(() -> error[0] != null);
        System.out.println("protected video events:" + events);
        System.out.println("protected video error: " + (error[0] != null ? error[0].errorCode + " " + error[0].errorMsg : "none"));
        // network.received is queried by host name. For the licence server only the number of
        // requests is printed.
        System.out.println("API server got: " + network.received("meta.example"));
        System.out.println("licence server got: " + network.received("license.vendor.example").size() + " request(s)");

        // an encrypted HLS stream: its captions and title from the metadata, played, paused and
        // played to the end; its session's events reach the stats server
        events.setLength(0);
        // The reset is needed because the following await also stops on an error; a leftover error
        // from the protected load would end it at once.
        error[0] = null;
        String playbackInfo = Logger2.toPlaybackInfo("lesson-3");
        player[0].load(new VdoInitParams.Builder().setOtp(VideoApiStandIn.otpFor("lesson-3"))
                .setPlaybackInfo(playbackInfo).setTechOverride(new String[] {"hlse"}).build());
        await(() -> events.indexOf("loaded") >= 0 || error[0] != null);
        int captions = 0;
        // Counts only tracks whose type equals Track.TYPE_CAPTIONS; other track kinds are ignored.
        for (Track track : player[0].getAvailableTracks()) if (track.type == Track.TYPE_CAPTIONS) captions++;
        System.out.println("hlse media \"" + player[0].getCurrentMedia().title + "\": " + captions + " caption track(s)");
        player[0].setPlayWhenReady(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        player[0].setPlayWhenReady(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Seeking to 2 s before the reported duration and then running 10 s of looper time gives
        // playback room to run past the end. For example, a 60 000 ms media is sought to 58 000
        // ms.
        player[0].seekTo(player[0].getDuration() - 2_000);
        player[0].setPlayWhenReady(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("hlse events:" + events);
        // Only sessions whose embedInfo carries this load's playbackInfo string are reported;
        // sessions from the earlier loads are skipped.
        for (Map.Entry<String, JSONObject> session : VideoApiStandIn.Stats.INSTANCE.sessions().entrySet()) {
            if (playbackInfo.equals(session.getValue().getJSONObject("embedInfo").optString("playbackInfo"))) {
                // Telemetry can arrive after playback ends, so this waits until the session's
                // patches contain a quoted "ended".
                await(() -> VideoApiStandIn.Stats.INSTANCE.patches(session.getKey()).toString().contains("\"ended\""));
                // The pattern pulls every "name" value made of word characters from the patches'
                // text, in order. For example, {"name":"play"} appends " play".
                Matcher names = Pattern.compile("\"name\":\"(\\w+)\"")
                        .matcher(VideoApiStandIn.Stats.INSTANCE.patches(session.getKey()).toString());
                StringBuilder received = new StringBuilder();
                while (names.find()) received.append(' ').append(names.group(1));
                System.out.println("stats server, session " + session.getKey() + " of lesson-3:" + received);
            }
        }
    }
}
