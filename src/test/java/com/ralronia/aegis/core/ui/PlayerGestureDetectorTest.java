/*
 * Tests PlayerGestureDetector on a 900 by 600 VdoPlayerControlView backed by FakeVdoPlayer. Double
 * taps in the left or right third seek back or forward 10 seconds at a time, with a label that
 * adds up the taps. Single taps toggle the controls, a pinch decides between zooming in and out,
 * and stalling or disabling blocks double taps. The listener records every callback as a string so
 * each test can compare the exact sequence. Gesture methods are called directly with synthetic
 * events, and the paused main looper is idled to run posted label updates and timeouts.
 */
package com.ralronia.aegis.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.ui.view.VdoPlayerControlView;
import com.ralronia.aegis.ui.view.internal.FakeVdoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerGestureDetectorTest {
    private VdoPlayerControlView controls;
    private TextView left;
    private TextView right;
    private PlayerGestureDetector detector;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controls = new VdoPlayerControlView(activity);
        controls.layout(0, 0, 900, 600);
        FakeVdoPlayer player = new FakeVdoPlayer();
        controls.setPlayer(player);
        // Every listener gets onLoaded, so the controls act as they do for loaded media.
        for (VdoPlayer.PlaybackEventListener l : player.listeners) l.onLoaded(null);
        RelativeLayout overlay = new RelativeLayout(activity);
        left = new TextView(activity);
        right = new TextView(activity);
        // The labels are passed as right then left, and the assertions show that the left label
        // gets the backward seek text.
        detector = new PlayerGestureDetector(activity, controls, overlay, right, left, new PlayerGestureDetector.GestureListener() {
            @Override public void onZoomOut() { calls.add("zoomOut"); }
            @Override public void onZoomIn() { calls.add("zoomIn"); }
            @Override public void onSeek(int offsetInSeconds) { calls.add("seek " + offsetInSeconds); }
            @Override public void onSeekEnd() { calls.add("seekEnd"); }
        });
    }

    /**
     * Builds a single-point event at x, y that the tests pass straight to the detector's
     * callbacks.
     */
    private static MotionEvent at(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void doubleTapOnTheSideThirdsSeeksTenSeconds() {
        // x = 100 is in the left third of the 900-pixel width, and y = 300 is well inside the seek
        // band.
        assertTrue(detector.onDoubleTap(at(100, 300)));
        // A second tap during the preview adds up: the label reads -20 while each tap reports its
        // own seek of -10.
        assertTrue(detector.onDoubleTap(at(100, 300)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-20 Seconds", left.getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());

        // Half a second with no further tap ends the left preview and emits seekEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // x = 800 is in the right third, from 600 up.
        assertTrue(detector.onDoubleTap(at(800, 300)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("+10 Seconds", right.getText().toString());

        detector.onDoubleTap(at(450, 300)); // middle third: nothing
        detector.onDoubleTap(at(100, 20)); // above the seek band: nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each tap emits its own seek, and each preview, left and then right, ends with a single
        // seekEnd.
        assertEquals(List.of("seek -10", "seek -10", "seekEnd", "seek 10", "seekEnd"), calls);
    }

    @Test
    public void singleTapTogglesTheControlsExceptDuringASeekPreview() {
        // The controls start out visible once media has loaded.
        assertTrue(controls.controllerVisible());
        detector.onSingleTapConfirmed(at(450, 300));
        assertFalse(controls.controllerVisible());

        // During the seek preview started here, the single tap does not hide the controls, and
        // they stay visible.
        detector.onDoubleTap(at(800, 300));
        detector.onSingleTapConfirmed(at(450, 300));
        assertTrue(controls.controllerVisible());
    }

    /** A pinch reports each step's factor; the whole gesture's product decides the zoom. */
    @Test
    public void aPinchOutThatEasesBackAtTheEndStillZoomsIn() {
        float[] steps = {1.3f, 0.95f};
        int[] step = {0};
        // getScaleFactor is overridden to return the scripted factors in order, one per call.
        ScaleGestureDetector pinch = new ScaleGestureDetector(controls.getContext(), detector) {
            @Override
            public float getScaleFactor() {
                return steps[step[0]++];
            }
        };
        // 1.3 times 0.95 is 1.235, which is above 1, so the gesture counts as a zoom in even
        // though its last step shrank.
        detector.onScaleBegin(pinch);
        detector.onScale(pinch);
        detector.onScale(pinch);
        detector.onScaleEnd(pinch);
        assertEquals(List.of("zoomIn"), calls);
    }

    @Test
    public void doubleTapDoesNothingWhenStalledOrDisabled() {
        // While the controls are stalled, the detector refuses a double tap and returns false.
        controls.stallPlayerControls(() -> { });
        assertFalse(detector.onDoubleTap(at(100, 300)));
        controls.setPlayer(new FakeVdoPlayer());
        // Second case: double tap is switched off with disableDoubleTap.
        detector.disableDoubleTap();
        assertFalse(detector.onDoubleTap(at(100, 300)));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither refused tap reached the listener, even after all posted work has run.
        assertTrue(calls.isEmpty());
    }
}
