/*
 * Registers the wakelock plugin on a Flutter engine under Robolectric and attaches a real
 * activity. It then sends Dart's toggle and isEnabled messages over the Pigeon channels and prints
 * each reply next to whether the activity window has its keep-screen-on flag set. The toggles run
 * on, then off, each followed by a check.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The Flutter engine's part: registers the wakelock plugin, attaches an activity, sends Dart's calls. */
@RunWith(RobolectricTestRunner.class)
public class WakelockPlusPluginExample {
    /**
     * Each method's channel name is this prefix plus the method name, for example
     * "...WakelockPlusApi.toggle".
     */
    private static final String CHANNEL = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    private void send(FlutterEngine engine, Activity activity, String method, Object message) {
        // Uses the API's own codec so ToggleMessage is encoded the way the plugin decodes it. The
        // flag is read from the window attributes at reply time.
        new BasicMessageChannel<Object>(engine.getDartSide(), CHANNEL + method, WakelockPlusApi.Companion.getCodec())
                .send(message, reply -> System.out.println(method + " " + message + " -> " + reply
                        + ", keep screen on flag: "
                        + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)));
        // Runs the main looper's queued work so the handler and the reply callback finish before
        // send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new WakelockPlusPlugin());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plugin needs an attached activity to reach a window whose flags it can change.
        engine.getActivityControlSurface().attachToActivity(activity);

        send(engine, activity, "toggle", Collections.singletonList(new ToggleMessage(true)));
        send(engine, activity, "isEnabled", null);
        send(engine, activity, "toggle", Collections.singletonList(new ToggleMessage(false)));
        send(engine, activity, "isEnabled", null);
        engine.destroy();
    }
}
