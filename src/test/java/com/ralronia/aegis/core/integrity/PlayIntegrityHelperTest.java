/*
 * Robolectric tests check how the Play Integrity path fails on a device without Play services.
 * PlayIntegrityHelper is built from AttestationParams, and awaitResult gives back an error
 * IntegrityResult that carries the project number and a JSON error description.
 * PlayIntegrityClient's fetchIntegrityToken takes a looper, a number and two callbacks, and the
 * test waits on the main looper for the failure to arrive.
 */
package com.ralronia.aegis.core.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.play.core.integrity.StandardIntegrityException;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayIntegrityHelperTest {

    @Test
    public void deviceWithoutPlayServicesGetsTheNotAvailableResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PlayIntegrityHelper helper = new PlayIntegrityHelper(
                new AttestationParams(context, "h.payload.s", "123456", "app", false));
        // awaitResult blocks the test thread until the helper has a result; it returns here
        // without any looper idling.
        IntegrityResult result = helper.awaitResult();
        assertTrue(result.isError());
        assertNull(result.getToken());
        // 1271 is the error code the helper reports in this case, and the project number passed in
        // comes back unchanged.
        assertEquals(1271, result.getErrorCode());
        assertEquals("123456", result.getProjectNumber());
        assertEquals("PlayIntegrity", new JSONObject(result.getErrorJson()).getString("name"));
    }

    @Test
    public void clientDeliversThePrepareFailureOnTheGivenLooper() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> outcome = new AtomicReference<>();
        PlayIntegrityClient.getInstance(context).fetchIntegrityToken(Looper.getMainLooper(), 42L,
                outcome::set, outcome::set);
        long deadline = System.currentTimeMillis() + 10000;
        // The loop idles the main looper without sleeping, for up to 10 seconds, because the
        // callback is delivered on that looper.
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof StandardIntegrityException);
        assertEquals(StandardIntegrityException.PLAY_SERVICES_NOT_FOUND,
                ((StandardIntegrityException) outcome.get()).getErrorCode());
    }
}
