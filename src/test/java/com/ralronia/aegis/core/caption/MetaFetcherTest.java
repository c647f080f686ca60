/*
 * Robolectric tests run MetaFetcher against the VideoApiStandIn network and check which listener
 * callback fires. The fetch helper turns the received or not-received callback into one string,
 * waits for it, then stops the fetcher. One test asks for French meta with a valid credential and
 * checks the body and the accept-language header; the other sends a refused credential and expects
 * a 403 not-received report.
 */
package com.ralronia.aegis.core.caption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInNetwork;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MetaFetcherTest {

    /**
     * Returns "extra status userAgent body" on success or "not received status message userAgent"
     * on failure, or whatever is set when 20 seconds run out, possibly null.
     */
    private static String fetch(String url, String language) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        MetaFetcher fetcher = new MetaFetcher(RuntimeEnvironment.getApplication());
        fetcher.start(url, language, "extra", new MetaFetcher.MetaListener() {
            @Override
            public void onMetaNotReceived(Object extra, int status, String errorMessage, Throwable cause,
                                          String requestUrl, String userAgent) {
                result.set("not received " + status + " " + errorMessage + " " + userAgent);
            }

            @Override
            public void onMetaReceived(Object extra, int status, String responseBody, long delay,
                                       String requestUrl, String userAgent) {
                result.set(extra + " " + status + " " + userAgent + " " + responseBody);
            }

            // onMetaUrlFailed leaves result unset, so only the other two callbacks end the wait.
            @Override
            public void onMetaUrlFailed(Object extra, int status, String requestUrl, boolean retryable, String message) {
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        // Idling the main looper every 20 ms delivers the callbacks the fetcher posts there.
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fetcher.stop();
        return result.get();
    }

    @Test
    public void metaArrivesInTheAskedLanguage() throws Exception {
        StandInNetwork network = VideoApiStandIn.start();
        network.clearReceived();
        String result = fetch("https://meta.example/api/meta/o/v3?otp=" + VideoApiStandIn.otpFor("v3"), "fr");
        // The userAgent argument carries "fr" here, so the body starts right after "extra 200 fr
        // ".
        assertTrue(result, result.startsWith("extra 200 fr {"));
        assertEquals("Stand-in media v3", new MetaParser(result.substring("extra 200 fr ".length())).getTitle());
        List<StandInNetwork.Request> requests = network.received("meta.example");
        // The last request to meta.example sent the asked language as its accept-language header.
        assertEquals("fr", requests.get(requests.size() - 1).headers.get("accept-language"));
    }

    @Test
    public void refusedCredentialIsReportedAsNotReceived() throws Exception {
        VideoApiStandIn.start();
        String result = fetch("https://meta.example/api/meta/o/v3?otp=bad", null);
        // VideoApiStandIn answers the otp "bad" with status 403 and a message that contains
        // "credential not valid".
        assertTrue(result, result.startsWith("not received 403 "));
        assertTrue(result, result.contains("credential not valid"));
    }
}
