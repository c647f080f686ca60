/*
 * Checks that an OptionSelectorDialog dismissed before its options request fails takes the late
 * error without failing the test. The media id is outside the server catalogue, so the options
 * request ends in an error. The test then keeps idling the main looper until the API host has
 * received the request, and for 2 seconds more so that the error can come back and be delivered.
 */
package com.ralronia.aegis.core.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ralronia.aegis.core.logging.Logger2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.OfflineStandIn;
import standin.StandInNetwork;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OptionSelectorDialogTest {

    @Test
    public void closingTheSheetBeforeAnOptionsErrorAnswersDropsTheError() throws Exception {
        StandInNetwork network = OfflineStandIn.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // media outside the stand-in's catalogue: its options end in an error
        OptionSelectorDialog sheet = new OptionSelectorDialog(VideoApiStandIn.otpFor("not-listed"),
                Logger2.toPlaybackInfo("not-listed"), null, (options, tracks, tokenAvailable) -> { }, null, null);
        sheet.show(activity.getSupportFragmentManager(), "options");
        activity.getSupportFragmentManager().executePendingTransactions();
        sheet.dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheet.isAdded());

        // the request goes out from the main looper; its error comes back there soon after
        long end = System.currentTimeMillis() + 20000;
        boolean asked = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!asked && !network.received(OfflineStandIn.API_HOST).isEmpty()) {
                asked = true;
                end = System.currentTimeMillis() + 2000;
            }
            Thread.sleep(20);
        }
        // Without a received request the error path never ran, so the test would prove nothing.
        assertTrue(asked);
    }
}
