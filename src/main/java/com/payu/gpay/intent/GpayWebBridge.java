/*
 * Exposes methods to JavaScript in a web view and turns page events into payment callbacks
 * followed by finishing the host activity. onPayuSuccess and onPayuFailure record the server
 * response and success flag, then start a countdown. onSuccess and onFailure record a result
 * string and deliver at once. Whichever comes first, timer expiry or a direct call, runs
 * deliverResult, which cancels the timer and sends whatever the shared fields hold. onCancel skips
 * the payment callbacks and returns a cancelled activity result instead.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.R;
import com.payu.gpay.utils.GpayCallbackHolder;
import com.payu.gpay.utils.GpayLogger;
import com.payu.gpay.utils.GpayUtils;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public class GpayWebBridge {
    /**
     * Held strongly, so it is checked for null, finishing and destroyed before each use, since
     * page calls can arrive after the screen closes.
     */
    private Activity activity;
    private PayUAnalytics analytics;
    /**
     * Set by onPayuSuccess or onPayuFailure and passed as the first callback argument.
     */
    private String responseData;
    /**
     * Set by onSuccess or onFailure and passed as the second callback argument.
     */
    private String result;
    /**
     * Starts false, so a delivery with no prior onPayuSuccess call reports failure.
     */
    private Boolean success = Boolean.FALSE;
    /**
     * Cancelled in deliverResult, so a direct onSuccess or onFailure stops the pending timed
     * delivery.
     */
    private CountDownTimer timer;

    public GpayWebBridge(Activity activity, PayUAnalytics payUAnalytics) {
        this.activity = activity;
        this.analytics = payUAnalytics;
    }

    /**
     * Skips null or blank values and a gone activity and lowercases the event value. Any exception
     * is caught and printed, so analytics never interrupts a page callback.
     */
    private void logAnalyticsEvent(String eventKey, String eventValue) {
        try {
            if (eventValue != null && !eventValue.trim().equalsIgnoreCase("")) {
                Activity currentActivity = this.activity;
                if (currentActivity != null && !currentActivity.isFinishing() && !this.activity.isDestroyed()) {
                    this.analytics.log(GpayUtils.buildAnalyticsEvent(this.activity.getApplicationContext(), eventKey, eventValue.toLowerCase(), null, null, "info"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * success picks onPaymentSuccess, otherwise onPaymentFailure, each called with responseData
     * and result, and the activity is finished afterwards.
     */
    private void deliverResult() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Activity currentActivity = this.activity;
        if (currentActivity != null && !currentActivity.isFinishing() && !this.activity.isDestroyed()) {
            // JavaScript interface calls arrive off the main thread, so the callback and finish
            // are posted to the UI thread and the activity state is checked again there.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                        if (GpayWebBridge.this.success.booleanValue()) {
                            if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                                GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentSuccess(GpayWebBridge.this.responseData, GpayWebBridge.this.result);
                            }
                        } else if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                            GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentFailure(GpayWebBridge.this.responseData, GpayWebBridge.this.result);
                        }
                        if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                            GpayWebBridge.this.activity.finish();
                        }
                    }
                }
            });
        }
    }

    private void startTimer() {
        // Gives the page 100000 ms to follow up with onSuccess or onFailure. onTick does nothing,
        // and on expiry the stored state is delivered.
        this.timer = new CountDownTimer(100000, 1000) {
            @Override
            public void onFinish() {
                if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                    GpayWebBridge.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                                GpayWebBridge.this.deliverResult();
                            }
                        }
                    });
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Returns the response under the payu_network_result string key with result code 0, which is
     * the platform's cancelled code. It then finishes without any payment callback.
     */
    @JavascriptInterface
    public void onCancel(final String response) {
        GpayLogger.log("Javascript onCancel " + response);
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                        Intent intent = new Intent();
                        intent.putExtra(GpayWebBridge.this.activity.getString(R.string.payu_network_result), response);
                        GpayWebBridge.this.activity.setResult(0, intent);
                        if (GpayWebBridge.this.activity != null && !GpayWebBridge.this.activity.isFinishing() && !GpayWebBridge.this.activity.isDestroyed()) {
                            GpayWebBridge.this.activity.finish();
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onFailure(String result) {
        GpayLogger.log("Javascript onFailure Result " + result);
        this.result = result;
        deliverResult();
    }

    @JavascriptInterface
    public void onPayuFailure(String response) {
        GpayLogger.log("Javascript onPayuFailure Result " + response);
        // The response and flag are stored only when an activity exists, but the timer starts in
        // every case.
        if (this.activity != null) {
            logAnalyticsEvent("trxn_status_gpay_sdk", "failure_transaction");
            this.success = Boolean.FALSE;
            this.responseData = response;
        }
        startTimer();
    }

    /**
     * success stays true until an onPayuFailure call. onSuccess and onFailure change only result,
     * so the callback chosen follows the last onPayu call.
     */
    @JavascriptInterface
    public void onPayuSuccess(String response) {
        GpayLogger.log("Javascript onPayuSuccess " + response);
        this.success = Boolean.TRUE;
        logAnalyticsEvent("trxn_status_gpay_sdk", "success_transaction");
        this.responseData = response;
        GpayLogger.log("onPayUSucess " + response);
        startTimer();
    }

    @JavascriptInterface
    public void onSuccess(String result) {
        GpayLogger.log("Javascript onSuccess " + result);
        this.result = result;
        deliverResult();
    }

    @JavascriptInterface
    public void onSuccess() {
        GpayLogger.log("Javascript onSuccess ");
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel() {
        GpayLogger.log("Javascript onCancel ");
        onCancel("");
    }
}
