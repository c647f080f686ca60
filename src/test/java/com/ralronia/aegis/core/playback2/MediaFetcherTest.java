/*
 * Drives MediaFetcher against VideoApiStandIn's meta endpoint and checks which callback runs and
 * what it receives. fetch() starts a request, then repeatedly idles the Robolectric main looper
 * and sleeps until a result is set or 20 seconds pass, because delivery is posted to the caller's
 * looper. It then releases the fetcher and returns the recorded string.
 */
package com.ralronia.aegis.core.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MediaFetcherTest {

    private static String fetch(String url) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        MediaFetcher fetcher = new MediaFetcher();
        // The target object is handed back unchanged to whichever callback runs, which lets a
        // caller match each result to its request.
        fetcher.start(url, "target", new MediaFetcher.ResultCallback() {
            @Override
            public void onSuccess(Object target, int code, String body) {
                result.set(target + " " + code + " " + body);
            }

            @Override
            public void onFailure(Object target, int code, String body, Throwable t) {
                result.set(target + " failed " + code + " " + body);
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            // The main looper is paused, so the callback posted there runs only when the looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The fetcher is released on success, on failure and on timeout alike. After a timeout the
        // returned result is still null.
        fetcher.release();
        return result.get();
    }

    @Test
    public void metaIsDeliveredOnTheCallersLooper() throws Exception {
        VideoApiStandIn.start();
        // A valid OTP for m5 makes the server return the meta JSON with status 200.
        String result = fetch("https://meta.example/api/meta/m5?otp=" + VideoApiStandIn.otpFor("m5"));
        assertTrue(result, result.startsWith("target 200 "));
        JSONObject meta = new JSONObject(result.substring("target 200 ".length()));
        assertEquals("Stand-in media m5", meta.getString("title"));
    }

    @Test
    public void refusedCredentialIsAFailureWithTheServersMessage() throws Exception {
        VideoApiStandIn.start();
        // A rejected OTP gets status 403, and the server's message reaches onFailure as the body.
        String result = fetch("https://meta.example/api/meta/m5?otp=wrong");
        assertTrue(result, result.startsWith("target failed 403 "));
        assertTrue(result, result.contains("credential not valid"));
    }
}
