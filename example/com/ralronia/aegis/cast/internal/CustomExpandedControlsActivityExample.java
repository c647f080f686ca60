/*
 * Goes from a host screen's cast overlay to the expanded controls activity it opens, on a Cast
 * session with a named device. Media with a JSON UI config is loaded straight onto the session,
 * bypassing any player. Then `CastConnectView` is pointed at the same `CastContext`, and tapping
 * it yields the intent that starts `CustomExpandedControlsActivity`. The test reads the activity's
 * bound views and taps play/pause and volume. Last, it disconnects from the overlay.
 */
package com.ralronia.aegis.cast.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralronia.aegis.R;
import com.ralronia.aegis.cast.CastVdoPlayerTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

/** The cast overlay of a host screen, then the expanded controls it opens, on a stand-in Cast session. */
@RunWith(RobolectricTestRunner.class)
public class CustomExpandedControlsActivityExample {

    @Test
    public void connectViewAndExpandedControls() throws Exception {
        // Registers the media on the network the video API server returns, so loading "demo" below
        // can be served.
        MediaStandIn.register(VideoApiStandIn.start());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CastContext castContext = CastVdoPlayerTest.castContext();
        System.out.println("Options provider receiver id: " + castContext.getCastOptions().getReceiverApplicationId());
        CastSession session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        // The UI config turns off the forward button, sets a 10000 ms seek step, and offers speeds
        // 0.5, 1 and 1.5.
        JSONObject uiConfig = new JSONObject().put("forwardEnabled", false).put("seekInterval", 10000)
                .put("playbackSpeedOptions", new JSONArray().put(0.5).put(1).put(1.5));
        // Loads on the session directly under "pb-demo", the id the connect view is given below.
        CastDeviceMedia.load(session, "pb-demo", CastDeviceMedia.meta("demo", uiConfig));
        shadowOf(Looper.getMainLooper()).idle();

        CastConnectView connectView = new CastConnectView(host);
        connectView.setCastContext(castContext);
        // Shows the view for "pb-demo" with its visibility flag on; its title and device text are
        // then read back.
        connectView.updateView(true, "pb-demo", null);
        System.out.println("Connect view: title '" + ((TextView) connectView.findViewById(R.id.tvTitle)).getText()
                + "', device '" + ((TextView) connectView.findViewById(R.id.deviceInfo)).getText() + "'");
        connectView.findViewById(R.id.container_all).performClick();
        // The overlay's tap starts an activity instead of running it, so the intent is taken from
        // the host's shadow and used to build the activity itself.
        Intent opened = shadowOf(host).getNextStartedActivity();
        System.out.println("Tap opens " + opened.getComponent().getClassName());

        // Building the activity with the captured intent passes on its extras; idling afterwards
        // lets setup work posted to the main looper finish.
        CustomExpandedControlsActivity controls = Robolectric.buildActivity(CustomExpandedControlsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RemoteMediaClient device = session.getRemoteMediaClient();
        // Visibilities print as `View` ints (0 visible, 8 gone), shown beside the
        // `forwardEnabled=false` that should have shaped them.
        System.out.println("Expanded controls: title '" + controls.binding.tvTitle.getText() + "', "
                + controls.binding.tvCastDevice.getText() + ", forward button visibility " + controls.binding.btnForward.getVisibility()
                + " (uiConfig forwardEnabled=false), rewind visibility " + controls.binding.btnRewind.getVisibility()
                + ", speed label '" + controls.binding.tvSpeed.getText() + "'");
        controls.binding.btnPlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Play/pause tapped: device paused=" + device.isPaused());
        // The volume is set before the dialog opens, so its seek bar starts from 0.35 and shows it
        // as a progress of its max.
        session.setVolume(0.35);
        controls.binding.btnVolume.performClick();
        // `getLatestDialog` returns the dialog the volume button just showed, which holds the seek
        // bar.
        SeekBar volume = ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar_volume);
        System.out.println("Volume dialog: device volume " + session.getVolume() + " reads as level " + volume.getProgress() + " of " + volume.getMax());
        ShadowDialog.getLatestDialog().dismiss();

        // After the disconnect tap, the session manager's current session is printed to show
        // whether one is left.
        connectView.findViewById(R.id.btn_disconnect).performClick();
        System.out.println("Disconnect tapped: current session " + castContext.getSessionManager().getCurrentCastSession());
    }
}
