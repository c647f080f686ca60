/*
 * Receives calls from JavaScript in a WebView and turns them into one final result for the hosting
 * activity. The flow has two stages. First, onPayuSuccess or onPayuFailure records the transaction
 * response and the success flag, then starts a TimeoutTimer. Next, onSuccess or onFailure stores
 * result and calls notifyResult. That cancels the timer and posts a FinishRunnable, which reports
 * both values and finishes the activity. If the second stage never arrives, the timer calls
 * notifyResult anyway. onCancel ends the flow at any point with RESULT_CANCELED.
 */
package com.payu.phonepe.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.AnalyticsEventBuilder;
import com.payu.phonepe.PhonePeLogger;
import com.payu.phonepe.R;

public class PhonePeJsBridge {
    private Activity activity;
    private PayUAnalytics analytics;
    public String result;
    private String transactionResponse;
    public Boolean success = false;
    private CountDownTimer timeoutTimer;

    public PhonePeJsBridge(Activity activity, PayUAnalytics analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    public static Activity getActivity(PhonePeJsBridge bridge) {
        return bridge.activity;
    }

    public static String getTransactionResponse(PhonePeJsBridge bridge) {
        return bridge.transactionResponse;
    }

    /**
     * Logs the transaction status to analytics.
     */
    public final void logStatus(String status) {
        try {
            // A blank or whitespace-only status is skipped. Other values are lowercased before
            // logging, and any exception, including one from a null status, is printed.
            if (!status.trim().equalsIgnoreCase("")) {
                analytics.log(AnalyticsEventBuilder.build(activity.getApplicationContext(), "trxn_status_phonepe_sdk", status.toLowerCase(), null, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is reached from onSuccess/onFailure and from the timer's finish. Cancelling first stops
     * a still-running timer from triggering a second delivery.
     */
    public final void notifyResult() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new FinishRunnable(this));
        }
    }

    @JavascriptInterface
    public void onCancel(final String data) {
        PhonePeLogger.log("Javascript onCancel " + data);

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The activity state is checked again inside the runnable, because it may start
            // finishing between posting and running.
            activity.runOnUiThread(() -> {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Intent intent = new Intent();
                    // The cancel payload goes under the key read from the payu_network_result
                    // string resource. The no-argument onCancel passes an empty string.
                    intent.putExtra(activity.getString(R.string.payu_network_result), data);
                    activity.setResult(Activity.RESULT_CANCELED, intent);
                    activity.finish();
                }
            });
        }
    }

    @JavascriptInterface
    public void onCancel() {
        PhonePeLogger.log("Javascript onCancel ");
        onCancel("");
    }


    @JavascriptInterface
    public void onFailure(String result) {
        PhonePeLogger.log("Javascript onFailure Result " + result);
        this.result = result;
        notifyResult();
    }

    @JavascriptInterface
    public void onPayuFailure(String response) {
        PhonePeLogger.log("Javascript onPayuFailure Result " + response);
        // The response and flag are stored only when an activity exists, but the timer is started
        // either way.
        if (this.activity != null) {
            logStatus("failure_transaction");
            success = false;
            this.transactionResponse = response;
        }
        // Begins the wait for onSuccess/onFailure. If neither arrives, result stays unset when the
        // timer delivers.
        timeoutTimer = new TimeoutTimer(this);
        timeoutTimer.start();
    }

    @JavascriptInterface
    public void onPayuSuccess(String response) {
        PhonePeLogger.log("Javascript onPayuSuccess " + response);
        success = true;
        logStatus("success_transaction");
        transactionResponse = response;
        PhonePeLogger.log("onPayUSucess " + response);
        timeoutTimer = new TimeoutTimer(this);
        timeoutTimer.start();
    }

    @JavascriptInterface
    public void onSuccess(String result) {
        PhonePeLogger.log("Javascript onSuccess " + result);
        this.result = result;
        notifyResult();
    }

    @JavascriptInterface
    public void onSuccess() {
        PhonePeLogger.log("Javascript onSuccess ");
        onSuccess("");
    }
}
