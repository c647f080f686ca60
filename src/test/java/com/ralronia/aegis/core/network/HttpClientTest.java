/*
 * Exercises HttpClient against a StandInNetwork that routes each request by host name to a
 * handler, covering plain GET and POST, certificate-pinned requests, retries with a fallback host,
 * reporting of transport failures, and the asynchronous callback path. The default api.example
 * handler echoes the method and the request body and answers 404 only for /missing, so every
 * assertion can tell which method and which body reached the server. Each test adds its own extra
 * hosts on top of that handler.
 */
package com.ralronia.aegis.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralronia.aegis.core.response.VdoApiResponse;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private StandInNetwork network;

    @Before
    public void startNetwork() {
        network = StandInNetwork.start();
        network.handle("api.example", request -> StandInNetwork.Response.text(
                "/missing".equals(request.path()) ? 404 : 200, request.method + " " + request.bodyText()));
    }

    @Test
    public void getAndPostReachTheServer() throws Exception {
        // A null context is enough for requests that are not pinned.
        HttpClient client = new HttpClient(null);
        VdoApiResponse get = client.get(new URL("https://api.example/a"));
        assertEquals(200, get.getCode());
        assertTrue(get.isSuccessful());
        // A GET carries no body, so the echo is the method followed by a trailing space.
        assertEquals("GET ", get.getBody());
        VdoApiResponse post = client.post(new URL("https://api.example/b"), "{\"k\":1}");
        assertEquals("POST {\"k\":1}", post.getBody());
        VdoApiResponse missing = client.get(new URL("https://api.example/missing"));
        assertFalse(missing.isSuccessful());
        // For a non-2xx status the server's body text is read through getErrorMessage.
        assertEquals("GET ", missing.getErrorMessage());
    }

    @Test
    public void pinnedRequestTrustsTheBundledCertificate() throws Exception {
        HttpClient client = new HttpClient(org.robolectric.RuntimeEnvironment.getApplication());
        // The final true asks for pinning. With an application context the client can load the
        // bundled certificate, and the request goes through.
        VdoApiResponse pinned = client.execute(new URL("https://api.example/pinned"), HttpMethod.GET,
                new okhttp3.Headers.Builder().build(), null, true);
        assertEquals("GET ", pinned.getBody());
        VdoApiResponse noContext = new HttpClient(null).execute(new URL("https://api.example/pinned"), HttpMethod.GET,
                new okhttp3.Headers.Builder().build(), null, true);
        // Without a context the pinned call does not reach the server. It comes back with code -1
        // instead of an exception.
        assertEquals(-1, noContext.getCode());
    }

    @Test
    public void failingHostIsRetriedThenTheFallbackHostAnswers() throws Exception {
        AtomicInteger primaryCalls = new AtomicInteger();
        // Counts how many times the primary host is hit. That host always answers 503.
        network.handle("cdn.example", request -> {
            primaryCalls.incrementAndGet();
            return StandInNetwork.Response.text(503, "busy");
        });
        network.handle("d0.cdn.example", request -> StandInNetwork.Response.text(200, "from backup " + request.path()));
        // The second argument lists the fallback hosts tried after the primary gives up. The third
        // is the error listener, which is left null here.
        HttpClient client = new HttpClient(null, Collections.singletonList("d0.cdn.example"), null);
        VdoApiResponse response = client.get(new URL("https://cdn.example/api/x"));
        assertEquals(200, response.getCode());
        // The fallback keeps the request path /api/x and swaps only the host.
        assertEquals("from backup /api/x", response.getBody());
        // Three calls reach the primary before the client moves on: the first attempt and two
        // retries of the 503.
        assertEquals(3, primaryCalls.get());
    }

    @Test
    public void transportFailureIsReportedToTheErrorListener() throws Exception {
        network.handle("www.video-platform.example", request -> {
            // Throwing from the handler makes the request fail at the transport level, so there is
            // no HTTP status at all.
            throw new IOException("connection dropped");
        });
        // The list is thread-safe because the listener writes to it and the test thread reads it.
        List<String> failedUrls = Collections.synchronizedList(new ArrayList<>());
        // The fallback list is empty, so the failure is final. The listener gets the full URL
        // string together with the exception.
        HttpClient client = new HttpClient(null, Collections.emptyList(), (url, e) -> failedUrls.add(url));
        VdoApiResponse response = client.get(new URL("https://www.video-platform.example/p"));
        // A transport failure comes back as code -1, the same marker the pinned call without a
        // context produced.
        assertEquals(-1, response.getCode());
        assertFalse(response.isSuccessful());
        assertEquals(Collections.singletonList("https://www.video-platform.example/p"), failedUrls);
    }

    @Test
    public void asyncRequestReportsTheErrorResponse() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> outcome = new AtomicReference<>();
        // request() is asynchronous and reports through one of three callbacks. Each callback
        // counts down the latch, so the test can wait for whichever one fires.
        new HttpClient(null).request(new URL("https://api.example/missing"), new ResultListener() {
            @Override
            public void onSuccess(int code, String body) {
                outcome.set("success " + code);
                done.countDown();
            }

            @Override
            public void onError(int code, String message) {
                outcome.set("error " + code + " " + message);
                done.countDown();
            }

            @Override
            public void onFailure(IOException exception) {
                outcome.set("failure " + exception);
                done.countDown();
            }
        });
        // The wait is capped at 20 seconds, and a false return means no callback arrived in that
        // time.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // A 404 goes to onError, not onFailure, and carries both the code and the echoed "GET "
        // body.
        assertEquals("error 404 GET ", outcome.get());
    }
}
