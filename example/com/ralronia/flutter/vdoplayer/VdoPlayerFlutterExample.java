/*
 * Plays the Dart side of the Flutter plugin over the engine's binary messenger. It registers
 * handlers for calls the plugin makes back to Dart and for the event channel. It then creates the
 * platform view through the platform_views channel with codec-encoded creation params, and sends
 * method calls on the view's own channel. Channel names end in VIEW_ID, so the create request, the
 * method channel, the event channel and the dispose request must all use the same id. send waits
 * for each reply before returning, so calls reach the plugin strictly in order and each reply is
 * printed before the next call goes out.
 */
package com.ralronia.flutter.vdoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.player.VdoPlayerExample;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

/**
 * Start of the Flutter player plugin: the Flutter engine's part. The plugin is attached to the
 * engine stand-in and to a FragmentActivity; Dart's side (the engine's other end) creates the
 * player's platform view, listens on its event channel and sends the method calls the plugin's
 * Dart code sends: load a video over HLS from the stand-in API and media servers, a DASH video whose
 * licence the stand-in licence server refuses, the HLS one again, then play, seek, change speed, pick
 * captions, resize, then dispose the view. Every reply, call and event that reaches Dart is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class VdoPlayerFlutterExample {
    /**
     * The platform view id shared by the create and dispose requests and appended to both channel
     * names.
     */
    private static final int VIEW_ID = 1;
    /**
     * The engine's Dart end, assigned in run; send must not be called before that.
     */
    private BinaryMessenger dart;

    /**
     * The do-while drains the looper at least once, so idle(0) is one drain plus a 20 ms sleep,
     * which send relies on.
     */
    private static void idle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    /**
     * Wraps the embed info in the map that the load call takes, with restore always false.
     */
    private static Map<String, Object> load(Map<String, Object> embedInfo) {
        Map<String, Object> load = new HashMap<>();
        load.put("embedInfo", embedInfo);
        load.put("restore", false);
        return load;
    }

    private void send(String method, Object arguments) throws InterruptedException {
        // The reply callbacks write into this single slot, and null means no reply has arrived
        // yet.
        Object[] answer = {null};
        new MethodChannel(dart, "com.ralronia.flutter.vdoplayer_" + VIEW_ID).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = "= " + result; }
            @Override public void error(String code, String message, Object details) { answer[0] = "error " + code + " " + message; }
            @Override public void notImplemented() { answer[0] = "not implemented"; }
        });
        // Up to 300 rounds of idle(0), about 6 s at 20 ms each, before giving up and printing "(no
        // reply)".
        for (int i = 0; i < 300 && answer[0] == null; i++) idle(0);
        System.out.println("[flutter] dart -> " + method + " " + arguments + " " + (answer[0] == null ? "(no reply)" : answer[0]));
    }

    @Test
    public void run() throws Exception {
        // the app's own handler for worker threads' errors, ahead of the SDK's crash handler
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.out.println("[flutter] uncaught in " + thread.getName() + ": " + error));
        MediaStandIn.register(VideoApiStandIn.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        FlutterEngine engine = new FlutterEngine(activity);
        // The plugin is added before the activity is attached, so it receives its engine
        // attachment first and its activity attachment second.
        engine.getPlugins().add(new RalroniaFlutterPlugin());
        engine.getActivityControlSurface().attachToActivity(activity);
        dart = engine.getDartSide();
        System.out.println("[flutter] plugin attached to the engine and to " + activity.getClass().getSimpleName());

        // Calls from native code to Dart on the view's channel are answered with success(null), so
        // the plugin's pending results complete.
        new MethodChannel(dart, "com.ralronia.flutter.vdoplayer_" + VIEW_ID).setMethodCallHandler((call, result) -> {
            System.out.println("[flutter]   native -> dart " + call.method + " " + call.arguments);
            result.success(null);
        });
        String events = "com.ralronia.flutter.vdoplayer.events_" + VIEW_ID;
        // Each event arrives as a codec envelope and is decoded with StandardMethodCodec only for
        // printing.
        dart.setMessageHandler(events, (message, reply) ->
                System.out.println("[flutter]   event -> dart " + StandardMethodCodec.INSTANCE.decodeEnvelope(message)));

        Map<String, Object> args = new HashMap<>();
        args.put("showControls", true);
        // 16 / 9.0 is a double division, about 1.78; 16 / 9 would be the integer 1.
        args.put("aspectRatio", 16 / 9.0);
        // The creation params travel as raw bytes inside the create request. So the map is encoded
        // with the standard message codec and copied out, with remaining() sizing the array to
        // exactly the encoded bytes.
        ByteBuffer params = StandardMessageCodec.INSTANCE.encodeMessage(args);
        byte[] bytes = new byte[params.remaining()];
        params.get(bytes);
        Map<String, Object> create = new HashMap<>();
        create.put("id", VIEW_ID);
        create.put("viewType", RalroniaFlutterPlugin.VIEW_TYPE);
        create.put("params", bytes);
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("create", create);
        // Sending "listen" on the event channel subscribes Dart to the view's event stream. It
        // goes right after create so that events from the first load reach the handler above.
        dart.send(events, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)));
        idle(500);
        // getPlatformViewById returns nothing usable if the create did not produce this view
        // within the idle, and getView then throws.
        View view = engine.getPlatformViewsController().getPlatformViewById(VIEW_ID).getView();
        System.out.println("[flutter] platform view " + VIEW_ID + " created, in the window: " + view.isAttachedToWindow());
        // The window system creates the player's surface on a device; here the example does.
        VdoPlayerExample.showSurface(view);
        idle(500);

        Map<String, Object> hls = new HashMap<>();
        hls.put("offline", false);
        hls.put("otp", VideoApiStandIn.otpFor("lesson-1"));
        hls.put("playbackInfo", Logger2.toPlaybackInfo("lesson-1"));
        Map<String, Object> options = new HashMap<>();
        // A mutable ArrayList is passed, because List.of alone returns an immutable list.
        options.put("techOverride", new ArrayList<>(List.of("hlse")));
        options.put("preferredCaptionsLanguage", "en");
        hls.put("embedInfoOptions", options);
        send("load", load(hls));
        // This load identifies the media by mediaId plus token instead of otp plus playbackInfo.
        Map<String, Object> protectedVideo = new HashMap<>();
        protectedVideo.put("offline", false);
        protectedVideo.put("mediaId", "lesson-2");
        protectedVideo.put("token", VideoApiStandIn.tokenFor("lesson-2"));
        send("load", load(protectedVideo));
        // The same HLS arguments are sent again after the protected load, so the remaining calls
        // act on that media.
        send("load", load(hls));
        send("setPlayWhenReady", true);
        send("getPlayWhenReady", null);
        // Numbers cross the codec as written: 30000 as an integer and, on the next call, 1.25 as a
        // double.
        send("seek", 30000);
        send("setPlaybackSpeed", 1.25);
        send("getDuration", null);
        send("getPlaybackAndBufferedPositions", null);
        send("setVideoTrack", 1);
        send("setAdaptive", null);
        send("setSubtitleLanguage", "en");
        send("setResizeMode", "ResizeMode.fill");
        send("enterFullScreen", null);
        send("exitFullScreen", null);
        send("onBackPressed", null);
        send("stop", null);
        send("packUp", null);
        idle(500);

        Map<String, Object> dispose = new HashMap<>();
        dispose.put("id", VIEW_ID);
        // Disposes through platform_views with the same id. The print then shows whether a
        // fragment tagged VdoPlayerUIFragment is still in the activity's manager.
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("dispose", dispose);
        idle(300);
        System.out.println("[flutter] view disposed; player fragment left: "
                + activity.getSupportFragmentManager().findFragmentByTag("VdoPlayerUIFragment"));
        // Destroying the engine last detaches the plugin after every channel exchange has
        // finished.
        engine.destroy();
    }
}
