/*
 * Drives VdoPlayerUiPlatformView the way the Flutter engine and Dart would, on a real
 * FlutterEngine under Robolectric. create attaches RalroniaFlutterPlugin to the activity and
 * answers the per-view method channel as Dart. It listens on the per-view event channel, sends the
 * platform_views "create" call, and waits until the view reports creation or an exception. call
 * then invokes one method on the view's channel and waits for its reply. Calls the plugin sends to
 * Dart collect in toDart and decoded events in events, both in arrival order, so tests look them
 * up by method or event name.
 */
package com.ralronia.flutter.vdoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.FragmentActivity;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerViewTest;
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerUiPlatformViewTest {
    /**
     * The view id is used in both channel names, as in "…vdoplayer_7", and in the id of the view's
     * container.
     */
    private static final int ID = 7;
    /**
     * call compares against this object by identity, so any reply, including a null success, ends
     * its wait.
     */
    private static final String NO_REPLY = "no reply";

    private FlutterEngine engine;
    private BinaryMessenger dart;
    /**
     * Every call the plugin sends to Dart on the view channel; each is answered with success(null)
     * so the plugin never waits on Dart.
     */
    private final List<MethodCall> toDart = new ArrayList<>();
    /**
     * Payloads of the event envelopes, each expected to be a map with a "name" key.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Runs the main looper and sleeps 20 ms up to 400 times, about 8 seconds, stopping early once
     * the condition holds. The last idle flushes anything the final step posted. A timeout does
     * not fail here; the assertions that follow do.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine's part: attach the plugin, let Dart listen and create the platform view. */
    private VdoPlayerUiPlatformView create(Activity activity, boolean showControls) throws InterruptedException {
        // Kept in a field so tearDown can destroy it after each test.
        engine = new FlutterEngine(activity);
        engine.getPlugins().add(new RalroniaFlutterPlugin());
        // Attaching before the create call gives the plugin its host activity; a plain Activity
        // leads to the exception path.
        engine.getActivityControlSurface().attachToActivity(activity);
        dart = engine.getDartSide();
        // Answers the plugin's calls to Dart on the view channel and records them.
        new MethodChannel(dart, "com.ralronia.flutter.vdoplayer_" + ID).setMethodCallHandler((call, result) -> {
            toDart.add(call);
            result.success(null);
        });
        String events = "com.ralronia.flutter.vdoplayer.events_" + ID;
        // Events are StandardMethodCodec envelopes, and decodeEnvelope yields the payload of a
        // success envelope.
        dart.setMessageHandler(events, (message, reply) -> this.events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message)));
        Map<String, Object> args = new HashMap<>();
        args.put("showControls", showControls);
        // Creation params travel as raw bytes, so the map is encoded with StandardMessageCodec and
        // copied out of the buffer; remaining() gives the byte count.
        ByteBuffer params = StandardMessageCodec.INSTANCE.encodeMessage(args);
        byte[] bytes = new byte[params.remaining()];
        params.get(bytes);
        Map<String, Object> create = new HashMap<>();
        create.put("id", ID);
        create.put("viewType", RalroniaFlutterPlugin.VIEW_TYPE);
        create.put("params", bytes);
        // The same call the engine makes to create a platform view, naming the plugin's registered
        // view type.
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("create", create);
        // "listen" on the event channel gives the plugin a sink before any event is sent.
        dart.send(events, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)));
        // The first call reaching Dart shows the create call has been handled.
        await(() -> !toDart.isEmpty());
        VdoPlayerUiPlatformView view = (VdoPlayerUiPlatformView) engine.getPlatformViewsController().getPlatformViewById(ID);
        // The window system creates the player's surface on a device; here the test does.
        VdoPlayerViewTest.showSurface(view.getView());
        // On a FragmentActivity onPlatformPlayerCreated is expected; on a plain Activity only
        // onPlatformException arrives, so either one ends the wait.
        await(() -> namesToDart().contains("onPlatformPlayerCreated") || namesToDart().contains("onPlatformException"));
        return view;
    }

    private Object call(String method, Object arguments) throws InterruptedException {
        // The one-element array lets the anonymous Result write the reply. Errors and
        // notImplemented become strings, so tests compare every outcome as a plain value.
        Object[] answer = {NO_REPLY};
        new MethodChannel(dart, "com.ralronia.flutter.vdoplayer_" + ID).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void error(String code, String message, Object details) { answer[0] = "error " + code + " " + message; }
            @Override public void notImplemented() { answer[0] = "not implemented"; }
        });
        // Identity test against NO_REPLY, so a null or equal-looking reply still counts.
        await(() -> answer[0] != NO_REPLY);
        return answer[0];
    }

    private List<String> namesToDart() {
        List<String> names = new ArrayList<>();
        for (MethodCall call : toDart) names.add(call.method);
        return names;
    }

    /** With a token: the video over DASH; without: over HLS with an OTP. */
    private static Map<String, Object> load(String mediaId, String token) throws Exception {
        Map<String, Object> embedInfo = new HashMap<>();
        // offline is always false, so the params never take the offline path.
        embedInfo.put("offline", false);
        if (token != null) {
            embedInfo.put("mediaId", mediaId);
            embedInfo.put("token", token);
        } else {
            // The OTP comes from VideoApiStandIn.otpFor for the same media id used for
            // playbackInfo, and techOverride asks for "hlse".
            embedInfo.put("otp", VideoApiStandIn.otpFor(mediaId));
            embedInfo.put("playbackInfo", Logger2.toPlaybackInfo(mediaId));
            embedInfo.put("embedInfoOptions", new HashMap<>(Map.of("techOverride", new ArrayList<>(List.of("hlse")))));
        }
        Map<String, Object> load = new HashMap<>();
        load.put("embedInfo", embedInfo);
        // restore is always false.
        load.put("restore", false);
        return load;
    }

    /**
     * The player's download manager starts the SDK's once-per-process crash handler, which ends the
     * process when a worker thread throws (the stand-in poster may not decode on this JVM); the
     * test process keeps running and forgets the handler afterwards.
     */
    @BeforeClass
    public static void keepProcess() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.out.println("uncaught in " + thread + ": " + error));
    }

    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    @After
    public void tearDown() {
        // engine stays null if creation failed early; destroying it drops the plugin and its
        // platform views before the next test.
        if (engine != null) engine.destroy();
    }

    @Test
    public void creatingTheViewCommitsThePlayerFragmentAndTellsDart() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VdoPlayerUiPlatformView view = create(activity, true);

        // The fragment is committed under the tag "VdoPlayerUIFragment", and its view is placed in
        // the container whose id is 30 + ID, 37 here.
        assertSame(view.playerFragment, activity.getSupportFragmentManager().findFragmentByTag("VdoPlayerUIFragment"));
        assertSame(view.playerFragment.requireView().getParent(), activity.findViewById(30 + ID));
        // onFullscreenAction is expected to have been sent while the view was created with
        // controls.
        assertTrue(namesToDart().contains("onFullscreenAction"));
        MethodCall created = toDart.get(namesToDart().indexOf("onPlatformPlayerCreated"));
        // onPlatformPlayerCreated carries the view id as its argument.
        assertEquals(ID, created.arguments);

        // A picture-in-picture change on the activity must reach Dart with the new mode, true, as
        // argument.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        await(() -> namesToDart().contains("onPictureInPictureModeChanged"));
        assertEquals(true, toDart.get(namesToDart().indexOf("onPictureInPictureModeChanged")).arguments);
    }

    @Test
    public void aHostThatIsNoFragmentActivityGetsThePlatformException() throws Exception {
        // A plain Activity cannot host the player fragment, so the view reports the failure
        // instead of creating it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        create(activity, false);

        // The exception must be the very first call Dart receives.
        MethodCall exception = toDart.get(0);
        assertEquals("onPlatformException", exception.method);
        Map<?, ?> error = (Map<?, ?>) ((Map<?, ?>) exception.arguments).get("errorDescription");
        assertEquals(-101, error.get("errorCode"));
    }

    @Test
    public void loadIsAnsweredAtOnLoadedAndALoadErrorReachesDart() throws Exception {
        MediaStandIn.register(VideoApiStandIn.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VdoPlayerUiPlatformView view = create(activity, true);

        // The reply to load is expected only after onLoaded has been sent, and it is a map
        // carrying the loaded mediaId.
        Object loaded = call("load", load("lesson-1", null));
        // The message prints the reply, such as an error string, when it is not a map.
        assertTrue(String.valueOf(loaded), loaded instanceof Map);
        assertEquals("lesson-1", ((Map<?, ?>) loaded).get("mediaId"));
        assertTrue(namesToDart().contains("onLoading"));
        assertTrue(namesToDart().contains("onLoaded"));
        // The last event after loading must be onTracksChanged.
        Map<?, ?> tracks = (Map<?, ?>) events.get(events.size() - 1);
        assertEquals("onTracksChanged", tracks.get("name"));

        // a protected video: the stand-in licence server refuses its licence
        Object failed = call("load", load("lesson-2", VideoApiStandIn.tokenFor("lesson-2")));
        // call turns a failed reply into "error <code> <message>".
        assertTrue(String.valueOf(failed), String.valueOf(failed).startsWith("error "));
        // lastIndexOf picks the newest onLoadError, and its code and message must equal those in
        // the failed reply.
        MethodCall loadError = toDart.get(namesToDart().lastIndexOf("onLoadError"));
        Map<?, ?> error = (Map<?, ?>) ((Map<?, ?>) loadError.arguments).get("errorDescription");
        assertEquals("error " + error.get("errorCode") + " " + error.get("errorMsg"), failed);
        // The host leaves and the player goes, so its licence retries reach no later player.
        VdoPlayerUIFragment.getPlayerFragment(view.playerFragment).getPlayerView().releasePlayer();
    }

    @Test
    public void methodCallsDriveThePlayerAndEachAnswers() throws Exception {
        MediaStandIn.register(VideoApiStandIn.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VdoPlayerUiPlatformView view = create(activity, true);
        // Loads the OTP form first, so every following call acts on loaded media.
        call("load", load("lesson-1", null));
        VdoPlayer player = VdoPlayerUIFragment.getPlayer(view.playerFragment);

        // Setters and actions answer null; getters answer their value.
        assertNull(call("setPlayWhenReady", true));
        assertEquals(true, call("getPlayWhenReady", null));
        assertNull(call("seek", 30000));
        // 1.5 arrives as a Double and must set the player to 1.5f.
        assertNull(call("setPlaybackSpeed", 1.5));
        assertEquals(1.5f, player.getPlaybackSpeed(), 0f);
        // Compared through Number, so an Integer or a Long reply both match.
        assertEquals(player.getDuration(), ((Number) call("getDuration", null)).longValue());
        Map<?, ?> positions = (Map<?, ?>) call("getPlaybackAndBufferedPositions", null);
        // The position must equal the 30000 ms seek.
        assertEquals(30000L, ((Number) positions.get("position")).longValue());
        // A null language answers true, while "xx" answers false.
        assertEquals(true, call("setSubtitleLanguage", null));
        assertEquals(false, call("setSubtitleLanguage", "xx"));
        assertNull(call("setAdaptive", null));
        // The Dart enum name "ResizeMode.zoom" must set the fragment's resize mode to 4.
        assertNull(call("setResizeMode", "ResizeMode.zoom"));
        assertEquals(4, view.playerFragment.getResizeMode());
        assertNull(call("enterFullScreen", null));
        assertNull(call("onBackPressed", null));
        assertNull(call("stop", null));
        assertNull(call("packUp", null));
        // rewind is unhandled, so the channel answers notImplemented.
        assertEquals("not implemented", call("rewind", null));

        boolean speedEvent = false;
        // Any event named onPlaybackSpeedChanged is enough; its position among the events is not
        // checked.
        for (Object event : events) speedEvent |= "onPlaybackSpeedChanged".equals(((Map<?, ?>) event).get("name"));
        assertTrue(speedEvent);
    }

    @Test
    public void withoutControlsTheMediaSessionAndAudioFocusFollowThePlayerUntilDispose() throws Exception {
        MediaStandIn.register(VideoApiStandIn.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Without controls the view runs a media session, reached here through the controller set
        // on the activity.
        VdoPlayerUiPlatformView view = create(activity, false);
        call("load", load("lesson-1", null));
        VdoPlayer player = VdoPlayerUIFragment.getPlayer(view.playerFragment);
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // Transport commands act asynchronously, so the test waits for the session state to
        // change.
        controller.getTransportControls().play();
        await(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        assertTrue(player.getPlayWhenReady());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        // The session must offer exactly play and pause as its actions.
        assertEquals(VdoPlayerUiPlatformView.MEDIA_ACTIONS_PLAY_PAUSE, controller.getPlaybackState().getActions());
        // Playing must have requested audio focus.
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        controller.getTransportControls().pause();
        await(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        assertFalse(player.getPlayWhenReady());

        Map<String, Object> dispose = new HashMap<>();
        dispose.put("id", ID);
        // The same dispose call the engine makes when Dart drops the view.
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("dispose", dispose);
        // The fragment is removed asynchronously, hence the wait.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("VdoPlayerUIFragment") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VdoPlayerUIFragment"));
        // After dispose the audio focus must be abandoned and the player state must be 1. A later
        // play command through the session must no longer reach the player.
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertEquals(1, player.getPlaybackState());
        controller.getTransportControls().play();
        assertFalse(player.getPlayWhenReady());
    }
}
