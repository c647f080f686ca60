package com.payu.gpay.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.payu.gpay.GpayConfig;
import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.utils.GpayCallbackHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.PayuStandIn;
import standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class GpayIntentHandlerTest {
    private static final String GPAY = "com.google.android.apps.nbu.paisa.user";
    /**
     * A copy-on-write list, because the verify test's loop reads it while callbacks may still be
     * adding to it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Activity activity;
    private GpayIntentHandler handler;

    @Before
    public void setUp() {
        GpayCallbackHolder.SINGLETON.setPayUGPayCallback(new PayUGPayCallback() {
            @Override
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                calls.add("success " + payuResponse);
            }

            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                calls.add("failure " + payuResponse);
            }

            @Override
            public void onGpayErrorReceived(int errorCode, String description) {
                calls.add("error " + errorCode);
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new GpayIntentHandler(activity, "key=K1&txnid=T1");
    }

    /**
     * Registers a resolvable activity only for an intent with exactly this package and data, so
     * the handler's intent resolves only when it builds the same uri.
     */
    private void installGpayFor(String uri) {
        Intent intent = new Intent().setPackage(GPAY).setData(Uri.parse(uri));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = GPAY;
        info.activityInfo.name = GPAY + ".Pay";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void startsTheUpiIntentOfGooglePay() {
        // The expected uri is traced from the inputs: merchantVpa becomes pa, merchantName becomes
        // pn, amount becomes am, referenceId becomes tr, txnid T1 from the post data becomes tid,
        // and tn is "Shop Order Id  T1".
        String uri = "upi://pay?pa=shop@upi&pn=Shop&am=10.00&tr=R1&tid=T1&tn=Shop Order Id  T1";
        installGpayFor(uri);
        handler.launchUpiIntent("{\"merchantVpa\":\"shop@upi\",\"merchantName\":\"Shop\",\"amount\":\"10.00\",\"referenceId\":\"R1\"}",
                "key=K1&txnid=T1", activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        assertEquals(GPAY, started.intent.getPackage());
        assertEquals(uri, started.intent.getData().toString());
    }

    @Test
    public void withoutGooglePayOrATxnIdNothingStartsAndWithoutActivityErrorIsReported() {
        // With nothing installed, intentURIData does not start anything, and JSON without a txnid
        // in the post data does not either. Neither of these reports a callback; only the call
        // with a null activity reports error 103.
        handler.launchUpiIntent("{\"intentURIData\":\"pa=shop@upi\"}", "", activity);
        handler.launchUpiIntent("{\"merchantVpa\":\"v\",\"merchantName\":\"n\",\"amount\":\"1\",\"referenceId\":\"r\"}", "key=K1", activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        handler.launchUpiIntent("{\"intentURIData\":\"pa=shop@upi\"}", "", null);
        assertEquals(List.of("error 103"), calls);
    }

    @Test
    public void aBadPaymentJsonOrAMissingActivityStillEndsInACallback() {
        // Unparseable JSON and JSON missing the other merchant fields each end in onPaymentFailure
        // with a null response. A handler and call with no activity at all end in error 103.
        handler.launchUpiIntent("not json", "key=K1&txnid=T1", activity);
        handler.launchUpiIntent("{\"merchantVpa\":\"shop@upi\"}", "key=K1&txnid=T1", activity);
        new GpayIntentHandler(null, "key=K1&txnid=T1").launchUpiIntent("{\"intentURIData\":\"pa=shop@upi\"}", "", null);
        assertEquals(List.of("failure null", "failure null", "error 103"), calls);
    }

    @Test
    public void verifiesTheTransactionWithTheBackendWhichAnswersUnpaid() throws InterruptedException {
        // Prior requests are cleared so that received(...).get(0) is the request made by this
        // test.
        StandInNetwork network = PayuStandIn.start();
        network.clearReceived();
        GpayConfig config = new GpayConfig();
        config.setPostUrl(PayuStandIn.VERIFY_URL);
        // The handler posts a form body built from the failure reason and payment type, then
        // passes the backend's JSON answer to onPaymentFailure and finishes the activity.
        handler.verifyTransaction("FAIL", "timeout", activity, config, "INTENT");
        // The answer comes back asynchronously, so the test idles the main looper until a callback
        // arrives or ten seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("failure {\"status\":\"failure\""));
        assertTrue(activity.isFinishing());
        assertEquals("action=failTxn&failureReason=timeout&gpay_paymentType=INTENT",
                network.received("secure.gateway.example").get(0).bodyText());
    }
}
