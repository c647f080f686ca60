/*
 * Plays a merchant app's part against a backend on the loopback network. A Gpay callback is stored
 * in the process-wide holder before verification starts, because the verify step reports through
 * it. The test registers the JS bridge, runs `verifyTransaction` against the verify URL, and waits
 * on a latch while pumping the main looper. It then fills the static OTP state and config,
 * restarts the status request, and waits on a second latch.
 */
package com.payu.gpay.intent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.payu.gpay.GpayConfig;
import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.utils.GpayCallbackHolder;
import com.payu.otpassist.OtpAssistConfigHolder;
import com.payu.otpassist.PayUOtpAssistCallback;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.apis.OtpApiState;
import com.payu.otpassist.models.ErrorResponse2;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PayuStandIn;

/**
 * A merchant app's part in a payment: it hands the payment page its JavaScript bridge, verifies a
 * Google Pay payment with the backend, and polls the OTP transaction status. The backend is the
 * loopback stand-in, which answers every transaction unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUPaymentExample {

    @Test
    public void pay() throws InterruptedException {
        // The loopback backend has to be running before any URL below is requested.
        PayuStandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callbacks count this one-count latch down, so the wait below ends on success or on
        // failure.
        CountDownLatch verified = new CountDownLatch(1);
        // The holder is a singleton, so this callback is in place for any code that reads it
        // during verification.
        GpayCallbackHolder.SINGLETON.setPayUGPayCallback(new PayUGPayCallback() {
            @Override
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                System.out.println("Google Pay payment succeeded: " + payuResponse);
                verified.countDown();
            }

            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                System.out.println("Google Pay payment failed: " + payuResponse);
                verified.countDown();
            }
        });

        WebView page = new WebView(activity);
        // `addJavascriptInterface` makes the bridge object visible to the page's scripts under the
        // name "PayU".
        page.addJavascriptInterface(new GpayWebBridge(activity, new PayUAnalytics(activity)), "PayU");
        System.out.println("payment page bridge registered as window.PayU");

        // The second argument is the post data string in key=value&key=value form.
        GpayIntentHandler handler = new GpayIntentHandler(activity, "key=K1&txnid=T1");
        GpayConfig config = new GpayConfig();
        // Points verification at the loopback server instead of a real endpoint.
        config.setPostUrl(PayuStandIn.VERIFY_URL);
        handler.verifyTransaction("finish", "", activity, config, "INTENT");
        // Waits at most 10000 ms, idling the main looper every 20 ms so callbacks posted there can
        // run. It stops early once the latch reaches zero and otherwise goes on after the deadline
        // without failing.
        long end = System.currentTimeMillis() + 10000;
        while (verified.getCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("payment activity finished: " + activity.isFinishing());

        CountDownLatch status = new CountDownLatch(1);
        // `OtpApiState` and `OtpAssistConfigHolder` keep their inputs in static fields, so all of
        // them are set before `restart` reads them.
        PayUOtpAssistConfig otpConfig = new PayUOtpAssistConfig();
        otpConfig.setPostData("key=K1&txnid=T1&amount=10.00");
        OtpAssistConfigHolder.config = otpConfig;
        OtpApiState.hash = "c2lnbmVk";
        OtpApiState.date = "Tue, 15 Dec 2026 12:00:00 GMT";
        OtpApiState.username = "K1";
        OtpApiState.callback = new PayUOtpAssistCallback() {
            @Override
            public void onError(ErrorResponse2 errorResponse) {
                System.out.println("OTP status error " + errorResponse.code + ": " + errorResponse.message);
                status.countDown();
            }

            @Override
            public void onTransactionStatus(String response) {
                System.out.println("OTP transaction status: " + response);
                status.countDown();
            }
        };
        // The argument is a JSON body carrying the transaction id.
        OtpApiState.INSTANCE.restart("{\"txnid\":\"T1\"}");
        // Waits up to 10 seconds for either callback, ignores whether the latch reached zero, and
        // does not idle the main looper while waiting.
        status.await(10, TimeUnit.SECONDS);
    }
}
