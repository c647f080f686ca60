/*
 * Robolectric tests drive CustomExpandedControlsActivity against a cast session that holds media
 * loaded with a UI config, then check that the activity's buttons, sheets and dialogs act on that
 * session. setUp must run in its order: media is registered, a session is started on a named
 * device with volume 0.5, media "m1" is loaded with forward disabled, a 10000 ms seek interval and
 * three speeds, and only then is the activity built. Both tests share the RemoteMediaClient and
 * CastSession fields and read positions, rates and volume back from them after each click.
 */
package com.ralronia.aegis.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralronia.aegis.R;
import com.ralronia.aegis.cast.CastVdoPlayerTest;
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MediaStandIn;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CustomExpandedControlsActivityTest {
    private CastSession session;
    private RemoteMediaClient device;
    private CustomExpandedControlsActivity activity;

    @Before
    public void setUp() throws Exception {
        // MediaStandIn.register receives whatever VideoApiStandIn.start() returns, so both are in
        // place before the session loads any media.
        MediaStandIn.register(VideoApiStandIn.start());
        CastContext castContext = CastVdoPlayerTest.castContext();
        session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        session.setVolume(0.5);
        JSONObject uiConfig = new JSONObject().put("forwardEnabled", false).put("seekInterval", 10000)
                .put("playbackSpeedOptions", new JSONArray().put(0.5).put(1).put(1.5));
        CastDeviceMedia.load(session, "pb-m1", CastDeviceMedia.meta("m1", uiConfig));
        device = session.getRemoteMediaClient();
        // Idling the main looper delivers work posted by the load before the activity reads the
        // session; the second idle after setup() lets the activity's own posted work finish before
        // a test starts.
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(CustomExpandedControlsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child index equals adapter position only while the list is unscrolled and shows its first
     * item at the top.
     */
    private static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    /**
     * The chapter sheet and the speed sheet are both found under this one tag, so the result is
     * whichever sheet the fragment manager returns for it at the time of the call.
     */
    private SelectionDialogFragment sheet() {
        return (SelectionDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.ralronia.aegis.ui.view.VdoPlayerUIFragment");
    }

    @Test
    public void controlsFollowTheUiConfigAndTheChapterAndSpeedSheetsDriveTheDevice() {
        assertEquals("Stand-in media m1", activity.binding.tvTitle.getText().toString());
        assertEquals("Connected with Living Room TV", activity.binding.tvCastDevice.getText().toString());
        // forwardEnabled false in the UI config makes the forward button INVISIBLE, which keeps
        // its layout space, while rewind stays visible.
        assertEquals(View.INVISIBLE, activity.binding.btnForward.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnRewind.getVisibility());

        device.seek(new com.google.android.gms.cast.MediaSeekOptions.Builder().setPosition(50000).build());
        activity.binding.btnRewind.performClick();
        // Rewind from 50000 ms goes back by the 10000 ms seekInterval: 50000 - 10000 = 40000.
        assertEquals(40000, device.getApproximateStreamPosition());

        activity.binding.btnChapters.performClick();
        // The sheet is shown through the fragment manager, so the looper must idle before sheet()
        // can find it and requireView() can return its list.
        shadowOf(Looper.getMainLooper()).idle();
        row(sheet().requireView().findViewById(R.id.list), 1).performClick();
        // The second chapter row seeks to its start, 30000 ms, replacing the 40000 position left
        // by rewind.
        assertEquals(30000, device.getApproximateStreamPosition());

        assertEquals("1x", activity.binding.tvSpeed.getText().toString());
        activity.binding.tvSpeed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rows follow playbackSpeedOptions [0.5, 1, 1.5], so row 2 sets rate 1.5 on the device and
        // relabels the speed text "1.5x".
        row(sheet().requireView().findViewById(R.id.list), 2).performClick();
        assertEquals(1.5, device.getMediaStatus().getPlaybackRate(), 1e-9);
        assertEquals("1.5x", activity.binding.tvSpeed.getText().toString());
    }

    @Test
    public void volumeDialogSetsTheCastVolumeAndCaptionSearchResultsSeek() throws Exception {
        activity.binding.btnVolume.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar volume = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.seek_bar_volume);
        // Cast volume maps onto a 0-20 bar: 0.5 * 20 = 10 at open, and setProgress(16) sends 16 /
        // 20 = 0.8 to the session at once, without idling the looper.
        assertEquals(20, volume.getMax());
        assertEquals(10, volume.getProgress());
        volume.setProgress(16);
        assertEquals(0.8, session.getVolume(), 1e-9);
        ShadowDialog.getLatestDialog().dismiss();

        activity.binding.btnCaptionSearch.performClick();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SearchView) search.findViewById(R.id.et_search)).setQuery("Welcome", false);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // Search results arrive asynchronously, so the loop idles the main looper every 20 ms
        // until two rows show or 20 seconds pass; the assertion below then fails on a timeout
        // instead of the test hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (results.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, results.getChildCount());
        // Clicking the second result seeks to its time, 60000 ms, and closes the search dialog.
        row(results, 1).performClick();
        assertEquals(60000, device.getApproximateStreamPosition());
        assertTrue(!search.isShowing());
    }
}
