/*
 * Runs OtpStatusTask directly, and through OtpApiState's restart timer, and checks what it sends
 * to the network and what it reports to the callback. OtpApiState and OtpAssistConfigHolder are
 * static and every test changes them, so setUp starts PayuStandIn, clears the recorded requests
 * and resets all of these fields. Each callback answer is added to answers and counts down the
 * latch answered, which lets a timer-driven test block until the first reply. tearDown stops
 * OtpApiState so that no timer keeps running into the next test.
 */
package com.payu.otpassist.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.payu.otpassist.OtpAssistConfigHolder;
import com.payu.otpassist.PayUOtpAssistCallback;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.ErrorResponse2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PayuStandIn;
import standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class OtpStatusTaskTest {
    /**
     * This is a copy-on-write list because, in the restart test, answers arrive on the timer's
     * thread while the test thread reads the list.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final List<String> logged = new CopyOnWriteArrayList<>();
    /**
     * The latch has a single count, so only the first answer is awaited and later countDown calls
     * change nothing.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    private StandInNetwork network;

    private static PayUOtpAssistConfig config(String postData, boolean production) {
        PayUOtpAssistConfig config = new PayUOtpAssistConfig();
        config.setPostData(postData);
        config.setProduction(production);
        return config;
    }

    @Before
    public void setUp() {
        network = PayuStandIn.start();
        network.clearReceived();
        // Both counters start at zero so the tick counts below hold: five runs with an empty hash
        // stay silent, and a timeoutCount set by hand to 90 is the only thing that changes the
        // timeout case.
        OtpApiState.timeoutCount = 0;
        OtpApiState.retryCount = 0;
        OtpApiState.hash = "c2lnbmVk";
        OtpApiState.request = "{\"txnid\":\"T1\"}";
        OtpApiState.date = "Tue, 15 Dec 2026 12:00:00 GMT";
        OtpApiState.username = "K1";
        OtpApiState.requestLogger = (url, request, type) -> logged.add(type + " " + url);
        OtpApiState.callback = new PayUOtpAssistCallback() {
            @Override
            public void onError(ErrorResponse2 errorResponse) {
                answers.add(errorResponse.code + " " + errorResponse.message);
                answered.countDown();
            }

            @Override
            public void onTransactionStatus(String response) {
                answers.add(response);
                answered.countDown();
            }
        };
        // The production flag is true here, and the first test expects the secure.gateway host;
        // the restart test sets it to false and expects test.gateway instead.
        OtpAssistConfigHolder.config = config("key=K1&txnid=T1&amount=10", true);
    }

    @After
    public void tearDown() {
        OtpApiState.INSTANCE.stop();
    }

    @Test
    public void postsTheSignedRequestAndReportsTheBackendsAnswer() {
        new OtpStatusTask().run();
        assertEquals(List.of("{\"status\":\"failure\",\"message\":\"transaction is not paid\"}"), answers);
        assertEquals(List.of("POST https://secure.gateway.example/sdk/transaction"), logged);
        StandInNetwork.Request sent = network.received("secure.gateway.example").get(0);
        assertEquals("{\"txnid\":\"T1\"}", sent.bodyText());
        // The expected header combines username K1, the header list "date" and the hash value as
        // the signature, and the body is the stored request unchanged.
        assertEquals("hmac username=\"K1\", algorithm=\"sha512\", headers=\"date\", signature=\"c2lnbmVk\"",
                sent.headers.get("authorization"));
        // A single run is expected to count one tick.
        assertEquals(1, OtpApiState.timeoutCount);
    }

    @Test
    public void restartPollsOnATimerUntilTheFirstAnswer() throws InterruptedException {
        OtpAssistConfigHolder.config = config("key=K1&txnid=T1", false);
        OtpApiState.INSTANCE.restart("{\"txnid\":\"T2\"}");
        // The wait is capped at 10 seconds; a false result means no timer tick reached the
        // callback, and the assertion then fails.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals("{\"txnid\":\"T2\"}", network.received("test.gateway.example").get(0).bodyText());
    }

    @Test
    public void waitsFiveTicksForTheHashThenReports1001() {
        // With an empty hash the task is expected to keep waiting silently for five runs and to
        // report 1001 only on the sixth.
        OtpApiState.hash = "";
        for (int i = 0; i < 5; i++) {
            new OtpStatusTask().run();
        }
        assertTrue(answers.isEmpty());
        new OtpStatusTask().run();
        assertEquals(List.of("1001 Hash is null or empty, please verify."), answers);
    }

    @Test
    public void aMissingKeyOrTxnIdIsReportedWithoutCallingTheApi() {
        // First the key is absent from postData, then the txnid is present but empty; the two runs
        // report 1002 and 1003 in that order, and neither sends a request.
        OtpAssistConfigHolder.config = config("txnid=T1", true);
        new OtpStatusTask().run();
        OtpAssistConfigHolder.config = config("key=K1&txnid=", true);
        new OtpStatusTask().run();
        assertEquals(List.of("1002 Merchant key is null or empty, please verify.",
                "1003 TxnId is null or empty, please verify."), answers);
        assertTrue(network.received("secure.gateway.example").isEmpty());
    }

    @Test
    public void anUnsignedRequestIsRefusedAndTheNinetyFirstTickTimesOut() {
        // With a null date the request cannot be signed and a 1004 answer is expected; the
        // assertion message is the answer itself, so a failure prints what actually arrived.
        OtpApiState.date = null;
        new OtpStatusTask().run();
        assertTrue(answers.get(0), answers.get(0).startsWith("1004 "));
        // Setting the counter to 90 makes the next run the ninety-first tick, which must report
        // the 1005 timeout.
        OtpApiState.timeoutCount = 90;
        new OtpStatusTask().run();
        assertEquals("1005 Api is timed-out", answers.get(1));
    }
}
