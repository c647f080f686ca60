/*
 * Exercises VdoPlayerUIFragment through its own control views. The host activity is moved to
 * resumed and the surface callbacks are fired by hand. Initialization then loads a media URL from
 * inside its success callback, and the player is kept in an AtomicReference for the later steps.
 * Each control is driven with performClick, and its effect is read back from the player or the
 * fragment's views. idle gives queued main-looper work real time to run between steps. The speed
 * and quality sheets are found as child fragments by their class-name tag. The cast step relies on
 * Play services being marked present at the start, and that flag is cleared at the end.
 */
package com.ralronia.aegis.ui.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerExample;
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

/**
 * Start of the player UI: a host activity puts VdoPlayerUIFragment on screen, initializes it and
 * loads a media from the stand-in media server, then uses the controls as a viewer would (play,
 * fullscreen and back, the speed sheet), then loads a castable media and casts it. Prints what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerUiExample {

    /**
     * Unlike an await, this always runs for the full time: the main looper is drained every 20 ms
     * until the wall-clock deadline passes.
     */
    private static void idle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        MediaStandIn.register(VideoApiStandIn.start());
        // Set before the fragment exists, so any Play services check during setup sees them as
        // available. It is cleared again before teardown.
        GoogleApiAvailability.setServicesPresentForTest(true);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = host.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        VdoPlayerUIFragment fragment = new VdoPlayerUIFragment();
        // A plain commit only queues the transaction. It is executed as the host moves through
        // start and resume on the next line, before requireView is called.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        host.start().resume().visible();
        // The window system creates the player's surface on a device; here the example does.
        VdoPlayerExample.showSurface(fragment.requireView());

        AtomicReference<VdoPlayer> player = new AtomicReference<>();
        // The host prints every fullscreen change the fragment reports and answers true to each.
        fragment.setFullscreenActionListener(fullscreen -> {
            System.out.println("[ui] host told: fullscreen " + fullscreen);
            return true;
        });
        fragment.initialize(new PlayerHost.InitializationListener() {
            @Override
            public void onInitializationSuccess(PlayerHost playerHost, VdoPlayer vdoPlayer, boolean wasRestored) {
                System.out.println("[ui] player ready");
                player.set(vdoPlayer);
                // Loading from inside the success callback guarantees the player exists when load
                // is called.
                vdoPlayer.load(new VdoInitParams.Builder()
                        .configureMediaSource("https://" + MediaStandIn.MEDIA_HOST + "/lesson-1/clip.mp4", null).build());
            }

            @Override
            public void onInitializationFailure(PlayerHost playerHost, ErrorDescription errorDescription) {
                System.out.println("[ui] player failed: " + errorDescription.errorCode + " " + errorDescription.errorMsg);
            }

            @Override
            public void onDeInitializationSuccess() {
                System.out.println("[ui] player released");
            }
        });
        // Three seconds of draining lets initialization and the load finish before the controls
        // are inspected. If they have not finished, player.get() below is null.
        idle(3000);

        VdoPlayerControlView controls = fragment.requireView().findViewById(R.id.vdo_player_control_view);
        TextView duration = controls.findViewById(R.id.vdo_duration);
        System.out.println("[ui] controls shown: " + (controls.getVisibility() == View.VISIBLE) + ", duration " + duration.getText());
        // The tap's result is read straight from the player's playWhenReady, with no idle in
        // between.
        controls.findViewById(R.id.vdo_play_pause).performClick();
        System.out.println("[ui] play/pause tapped (the media autoplays): playWhenReady " + player.get().getPlayWhenReady());

        controls.findViewById(R.id.vdo_fullscreen).performClick();
        System.out.println("[ui] fullscreen container on screen: " + (fragment.fullScreenContainer.getVisibility() == View.VISIBLE));
        // Pressing back and reading the container's visibility again shows whether back leaves
        // fullscreen.
        activity.onBackPressed();
        System.out.println("[ui] back pressed: fullscreen container on screen " + (fragment.fullScreenContainer.getVisibility() == View.VISIBLE));

        controls.findViewById(R.id.vdo_speed_button).performClick();
        // The sheet is found by its class-name tag in the fragment's child manager. If the tap did
        // not show it, sheet is null and requireView throws.
        SelectionDialogFragment sheet = (SelectionDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectionDialogFragment.class.getName());
        RecyclerView rows = sheet.requireView().findViewById(R.id.list);
        // Index 4 is the fifth row, hence "row 5" in the output. The speed that row maps to comes
        // from the sheet's own list.
        rows.getChildAt(4).performClick();
        System.out.println("[ui] speed sheet: picked row 5, speed now " + player.get().getPlaybackSpeed());

        player.get().load(new VdoInitParams.Builder().setOtp(VideoApiStandIn.otpFor("lesson-2"))
                .setPlaybackInfo(Logger2.toPlaybackInfo("lesson-2")).setTechOverride(new String[] {"hlse"}).build());
        idle(3000);
        controls.findViewById(R.id.vdo_quality_button).performClick();
        sheet = (SelectionDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(SelectionDialogFragment.class.getName());
        rows = sheet.requireView().findViewById(R.id.list);
        // The last row of the quality list is inspected for its title and for whether its check
        // icon is visible.
        View auto = rows.getChildAt(rows.getChildCount() - 1);
        System.out.println("[ui] quality sheet: last of " + rows.getChildCount() + " rows '" + ((TextView) auto.findViewById(R.id.title)).getText()
                + "', checked " + (auto.findViewById(R.id.icon).getVisibility() == View.VISIBLE));
        // The local seek happens before the cast session starts. The device position printed
        // afterwards shows whether the session picked up the local position.
        player.get().seekTo(30_000);
        // The session is started through the shared CastContext's session manager for a named
        // device, and idle(2000) lets the handover run.
        CastSession session = CastContext.getSharedInstance().getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        idle(2000);
        System.out.println("[ui] cast session after local seek to 30000 ms: device plays from "
                + session.getRemoteMediaClient().getApproximateStreamPosition() + " ms");
        GoogleApiAvailability.setServicesPresentForTest(false);

        // Tears the host down in lifecycle order, which also takes the fragment and its player
        // through their teardown.
        host.pause().stop().destroy();
    }
}
