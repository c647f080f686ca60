/*
 * Builds a CastConnectView on a Robolectric activity, using the Cast context shared with
 * CastVdoPlayerTest and a session on "Living Room TV". It checks what updateView shows when the
 * playbackInfo matches the device media and when it does not, and that the view's clicks reach the
 * listener, open CustomExpandedControlsActivity, and end the session. The second test starts with
 * no media on the device, so the title must come from the LiveData passed to updateView.
 */
package com.ralronia.aegis.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ralronia.aegis.R;
import com.ralronia.aegis.cast.CastVdoPlayerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastConnectViewTest {

    @Test
    public void showsTheDeviceMediaOffersPlayOnCastOpensControlsAndDisconnects() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CastContext castContext = CastVdoPlayerTest.castContext();
        CastSession session = castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        // CastDeviceMedia puts m1 on the device directly under playbackInfo "pb-m1", so no player
        // is needed to fill the view.
        CastDeviceMedia.load(session, "pb-m1", CastDeviceMedia.meta("m1", new JSONObject()));
        CastConnectView view = new CastConnectView(host);
        view.setCastContext(castContext);
        // A one-element array lets the lambda increment a count that the test can read afterwards.
        int[] disconnects = {0};
        view.setCastVideoPlayerListener(() -> disconnects[0]++);

        // The playbackInfo matches the device media, so the title comes from the device metadata,
        // "play on cast" stays hidden, and the device name is shown.
        view.updateView(true, "pb-m1", null);
        TextView title = view.findViewById(R.id.tvTitle);
        assertEquals("Stand-in media m1", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.playOnCast).getVisibility());
        assertEquals("Now playing on Living Room TV", ((TextView) view.findViewById(R.id.deviceInfo)).getText().toString());

        // Another video plays on the device: "play on cast" is offered and hands over to the listener.
        view.updateView(true, "pb-other", new MutableLiveData<String>());
        assertEquals(View.VISIBLE, view.findViewById(R.id.playOnCast).getVisibility());
        view.findViewById(R.id.playOnCast).performClick();
        // One click must reach the listener exactly once.
        assertEquals(1, disconnects[0]);

        view.findViewById(R.id.container_all).performClick();
        // The container click starts an activity, and getNextStartedActivity reads the intent that
        // Robolectric recorded.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomExpandedControlsActivity.class.getName(), started.getComponent().getClassName());

        view.findViewById(R.id.btn_disconnect).performClick();
        // The disconnect is processed through the main looper, which is run before checking that
        // no Cast session remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(castContext.getSessionManager().getCurrentCastSession());
    }

    @Test
    public void titleArrivesThroughTheLoadStatusWhenTheDeviceHasNoMediaYet() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CastContext castContext = CastVdoPlayerTest.castContext();
        // No media is loaded on this session, so the device offers no title.
        castContext.getSessionManager().startSession(new CastDevice("tv-1", "Living Room TV"));
        CastConnectView view = new CastConnectView(host);
        view.setCastContext(castContext);
        MutableLiveData<String> title = new MutableLiveData<>();

        view.updateView(true, "pb-m1", title);
        // The value is set after updateView, and the test expects it to appear in tvTitle while
        // the device line still names the TV.
        title.setValue("Loaded title");

        assertEquals("Loaded title", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Now playing on Living Room TV", ((TextView) view.findViewById(R.id.deviceInfo)).getText().toString());
    }
}
