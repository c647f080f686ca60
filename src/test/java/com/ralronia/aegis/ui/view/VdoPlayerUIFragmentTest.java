/*
 * Drives VdoPlayerUIFragment inside an AppCompatActivity under Robolectric, covering fullscreen
 * entry and back handling, the control view steering a player through its buttons and option
 * sheets, and a Cast session swapping the local controls for the cast view. Before each test,
 * setUp hosts a fresh fragment through host(). Tests receive the VdoPlayer from initialize through
 * initListener. The await helper idles the main looper while polling, because player setup and
 * loading finish through posted callbacks. The Cast test hosts a second fragment after turning on
 * Play Services presence and turns it off again in finally.
 */
package com.ralronia.aegis.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerViewTest;
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerUIFragmentTest {
    /**
     * Both fields come from the same host() call in setUp: activity is the fragment's own
     * activity.
     */
    private AppCompatActivity activity;
    private VdoPlayerUIFragment fragment;

    /** The fragment's download manager starts the SDK's once-per-process crash handler; later classes start it again. */
    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    @Before
    public void setUp() {
        fragment = host();
        activity = (AppCompatActivity) fragment.requireActivity();
    }

    /** An activity showing the player fragment, as a host app adds it. */
    private static VdoPlayerUIFragment host() {
        // Only create() here, so the content view and the fragment transaction are in place before
        // the activity is started and resumed below.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id because the transaction adds the fragment by container id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        VdoPlayerUIFragment fragment = new VdoPlayerUIFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        // commit() does not run the transaction at once; starting and resuming the activity runs
        // it, so requireView below finds the fragment's view.
        controller.start().resume();
        // The window system creates the player's surface on a device; here the test does.
        VdoPlayerViewTest.showSurface(fragment.requireView());
        return fragment;
    }

    /**
     * Collects each player handed over on success; failures are ignored, so a failed
     * initialization shows up as the await timing out.
     */
    private static PlayerHost.InitializationListener initListener(List<VdoPlayer> players) {
        return new PlayerHost.InitializationListener() {
            @Override public void onInitializationSuccess(PlayerHost host, VdoPlayer player, boolean restored) { players.add(player); }
            @Override public void onInitializationFailure(PlayerHost host, ErrorDescription error) { }
            @Override public void onDeInitializationSuccess() { }
        };
    }

    /** A plain media file on the stand-in media server. */
    private static VdoInitParams clip() {
        // A clip loaded by URL from MEDIA_HOST; the test registers VideoApiStandIn with
        // MediaStandIn before loading it.
        return new VdoInitParams.Builder()
                .configureMediaSource("https://" + MediaStandIn.MEDIA_HOST + "/m1/clip.mp4", null).build();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about 10 seconds plus idle time. The
        // condition is checked once more in the assertion, so one that turns true just after the
        // loop still passes; otherwise the test fails with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void fullscreenMovesThePlayerOverTheActivityAndBackLeavesIt() {
        List<Boolean> told = new ArrayList<>();
        fragment.setFullscreenActionListener(fullscreen -> told.add(fullscreen));

        // Entering fullscreen makes fullScreenContainer the topmost child of the activity's
        // content view, moves the rlView layout into it and hides the action bar; the system UI
        // flags are compared to the exact value 0x1606.
        fragment.enterFullScreen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(fragment.fullScreenContainer, content.getChildAt(content.getChildCount() - 1));
        assertNotNull(fragment.fullScreenContainer.findViewById(R.id.rlView));
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(0x1606, activity.getWindow().getDecorView().getSystemUiVisibility());

        // The first back press only leaves fullscreen: the listener has seen true then false,
        // rlView is back in the fragment's view and the activity keeps running. Only the second
        // press reaches the activity and finishes it.
        activity.onBackPressed();
        assertEquals(List.of(true, false), told);
        assertNotNull(fragment.requireView().findViewById(R.id.rlView));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initializedControlsDriveThePlayerThroughTheOptionSheets() throws Exception {
        List<VdoPlayer> players = new ArrayList<>();
        fragment.initialize(initListener(players));
        // The player arrives through the listener after posted work, so the test waits for it
        // before loading.
        await(() -> !players.isEmpty());
        VdoPlayer player = players.get(0);
        // Registers the video API handler with the media server before load, so the requests made
        // by the load are answered.
        MediaStandIn.register(VideoApiStandIn.start());
        player.load(clip());
        // getInitParams turns non-null once the load has reached the fragment; the controls are
        // clicked only after that.
        await(() -> VdoPlayerUIFragment.getInitParams(fragment) != null);
        VdoPlayerControlView controls = fragment.requireView().findViewById(R.id.vdo_player_control_view);

        // the media autoplays: the button pauses it, then plays it again
        controls.findViewById(R.id.vdo_play_pause).performClick();
        assertFalse(player.getPlayWhenReady());
        controls.findViewById(R.id.vdo_play_pause).performClick();
        assertTrue(player.getPlayWhenReady());

        // The speed button opens a SelectionDialogFragment in the fragment's child manager, tagged
        // with its class name; the row at index 4 sets 1.5, the same index that
        // PlayerControlViewBaseTest asserts for speed 1.5.
        controls.findViewById(R.id.vdo_speed_button).performClick();
        SelectionDialogFragment sheet = (SelectionDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectionDialogFragment.class.getName());
        RecyclerView rows = sheet.requireView().findViewById(R.id.list);
        rows.getChildAt(4).performClick();
        assertEquals(1.5f, player.getPlaybackSpeed(), 0f);

        // Only checks that the resize mode is read back as it was set.
        fragment.setResizeMode(4);
        assertEquals(4, fragment.getResizeMode());
    }

    @Test
    public void castSessionSwapsInTheCastPlayerAndItsViewUntilItEnds() throws Exception {
        // Play Services must be reported present for CastContext to be created here; the finally
        // block turns the flag off again, so later tests run without it.
        GoogleApiAvailability.setServicesPresentForTest(true);
        try {
            MediaStandIn.register(VideoApiStandIn.start());
            CastContext castContext = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
            // A second fragment, hosted only after the shared CastContext exists, is used here
            // instead of the one from setUp.
            VdoPlayerUIFragment castReady = host();
            List<VdoPlayer> players = new ArrayList<>();
            castReady.initialize(initListener(players));
            await(() -> !players.isEmpty());
            VdoPlayer player = players.get(0);
            // Loads by OTP and playback info for the ui-cast id with the tech override "hlse",
            // then seeks to 30 s and plays, so the hand-over has a position and a play state to
            // carry.
            player.load(new VdoInitParams.Builder().setOtp(VideoApiStandIn.otpFor("ui-cast"))
                    .setPlaybackInfo(Logger2.toPlaybackInfo("ui-cast")).setTechOverride(new String[] {"hlse"}).build());
            await(() -> VdoPlayerUIFragment.getInitParams(castReady) != null);
            player.seekTo(30_000);
            player.setPlayWhenReady(true);
            View controls = castReady.requireView().findViewById(R.id.vdo_player_control_view);
            View castView = VdoPlayerUIFragment.getCastConnectView(castReady);
            assertNotNull(VdoPlayerUIFragment.getCastPlayer(castReady));

            // Starting a session shows the cast view, hides the local controls and pauses the
            // local player. The remote client then gets media info with a stream position of at
            // least the 30,000 ms seek, so the position carried over.
            castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, castView.getVisibility());
            assertEquals(View.GONE, controls.getVisibility());
            assertFalse(player.getPlayWhenReady());
            RemoteMediaClient device = castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            await(() -> device.getMediaInfo() != null);
            assertTrue(device.getApproximateStreamPosition() >= 30_000);

            // Ending the session with true swaps the views back: the cast view is gone and the
            // local controls are visible again.
            castContext.getSessionManager().endCurrentSession(true);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, castView.getVisibility());
            assertEquals(View.VISIBLE, controls.getVisibility());
        } finally {
            GoogleApiAvailability.setServicesPresentForTest(false);
        }
    }
}
