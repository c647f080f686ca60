/*
 * Drives WakelockPlusPlugin end to end under Robolectric. Each test registers the plugin on a
 * FlutterEngine and sends Pigeon messages on the WakelockPlusApi channels as Dart would. It then
 * checks both the reply list and the activity window's FLAG_KEEP_SCREEN_ON bit. A reply holding
 * one null means success with no value, and a reply holding an IsEnabledMessage carries the state.
 * An error reply carries its code first. The engine must be attached to the activity before the
 * calls, or both calls answer WakelockNoActivityException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WakelockPlusPluginTest {
    /**
     * Each method name is appended to this prefix; for example, "toggle" gives the channel ending
     * in WakelockPlusApi.toggle.
     */
    private static final String CHANNEL = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    private FlutterEngine engine;
    private Activity activity;

    @Before
    public void registerPlugin() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new WakelockPlusPlugin());
        // setup() moves the activity through creation to resumed, so its window exists and its
        // flags can be read.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private List<?> send(String method, Object message) {
        Object[] answer = new Object[1];
        // The message is sent from the engine's Dart side with the API's own codec, so the
        // plugin's handler receives it as it would a Dart call.
        new BasicMessageChannel<Object>(engine.getDartSide(), CHANNEL + method, WakelockPlusApi.Companion.getCodec())
                .send(message, reply -> answer[0] = reply);
        // Idling the main looper runs any queued work, including a posted reply, before answer[0]
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (List<?>) answer[0];
    }

    private boolean keepsScreenOn() {
        // The bit is tested by masking, because other window flags may also be set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void toggleOnKeepsTheScreenOn() {
        engine.getActivityControlSurface().attachToActivity(activity);

        // The toggle arguments are a one-element list holding a ToggleMessage, and success with no
        // return value answers a list holding a single null.
        assertEquals(Collections.singletonList(null), send("toggle", Collections.singletonList(new ToggleMessage(true))));

        assertEquals(Collections.singletonList(new IsEnabledMessage(true)), send("isEnabled", null));
        assertEquals(true, keepsScreenOn());
    }

    @Test
    public void toggleOffLetsTheScreenSleep() {
        engine.getActivityControlSurface().attachToActivity(activity);
        // Turning the wakelock on first makes the later false call a real change, so the flag must
        // be cleared, not merely left unset.
        send("toggle", Collections.singletonList(new ToggleMessage(true)));

        send("toggle", Collections.singletonList(new ToggleMessage(false)));

        assertEquals(Collections.singletonList(new IsEnabledMessage(false)), send("isEnabled", null));
        assertEquals(false, keepsScreenOn());
    }

    @Test
    public void withoutAnActivityBothCallsAnswerAnError() {
        // The engine is never attached to an activity in this test, so both calls have no window
        // to act on.
        List<?> toggle = send("toggle", Collections.singletonList(new ToggleMessage(true)));
        List<?> isEnabled = send("isEnabled", null);

        assertEquals("WakelockNoActivityException", toggle.get(0));
        assertEquals("WakelockNoActivityException", isEnabled.get(0));
    }

    @Test
    public void codecDecodesWhatItEncodes() {
        MessageCodec<Object> codec = WakelockPlusApi.Companion.b();
        List<Object> message = java.util.Arrays.asList(new ToggleMessage(true), new IsEnabledMessage(false));

        ByteBuffer encoded = codec.encodeMessage(message);

        // Equality after decoding relies on ToggleMessage and IsEnabledMessage comparing by value,
        // which the reply checks above also rely on.
        assertEquals(message, codec.decodeMessage(encoded));
    }
}
