/*
 * Tests PhonePeJsBridge's page-facing calls against a real Robolectric activity and records each
 * PhonePeSdk callback into calls as a string. A result carries PayU's answer and the merchant's.
 * The tests expect it to be delivered once both have arrived, or after a timeout when only PayU's
 * has arrived, and expect the activity to finish in both cases. Cancel is expected to skip the
 * callback and to set the activity result instead.
 */
package com.payu.phonepe.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.PhonePeSdk;
import com.payu.phonepe.callbacks.PayUPhonePeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhonePeJsBridgeTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private PhonePeJsBridge bridge;

    @Before
    public void setUp() {
        PhonePeSdk.SINGLETON.setCallback(new PayUPhonePeCallback() {
            @Override
            public void onPaymentOptionSuccess(String payuResponse, String merchantResponse) {
                calls.add("success " + payuResponse + " " + merchantResponse);
            }

            @Override
            public void onPaymentOptionFailure(String payuResponse, String merchantResponse) {
                calls.add("failure " + payuResponse + " " + merchantResponse);
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = new PhonePeJsBridge(activity, new PayUAnalytics(activity));
    }

    @Test
    public void deliversThePagesSuccessAndFinishes() {
        bridge.onPayuSuccess("{\"status\":\"success\"}");
        bridge.onSuccess("merchant-ok");
        // Delivery goes through the main looper, so the looper is run before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success {\"status\":\"success\"} merchant-ok"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailureWithoutTheMerchantsAnswerIsDeliveredAfterTheTimeout() {
        bridge.onPayuFailure("{\"status\":\"failure\"}");
        // After 99 seconds nothing may have been delivered, and after 2 more (101 in all) the
        // failure must arrive with a null merchant response. The timeout therefore falls within
        // that window.
        ShadowLooper.idleMainLooper(99, TimeUnit.SECONDS);
        assertTrue(calls.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("failure {\"status\":\"failure\"} null"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelReturnsTheDataAsCanceledWithoutCallback() {
        bridge.onCancel("user-cancelled");
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The cancel data is returned in the result intent under the extra "payu_network_result",
        // with RESULT_CANCELED as the result code.
        assertEquals("user-cancelled", shadowOf(activity).getResultIntent().getStringExtra("payu_network_result"));
        assertTrue(activity.isFinishing());
        assertTrue(calls.isEmpty());
    }
}
