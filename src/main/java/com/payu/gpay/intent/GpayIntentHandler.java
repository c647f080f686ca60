package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.payu.gpay.GpayConfig;
import com.payu.gpay.utils.GpayCallbackHolder;
import com.payu.gpay.utils.GpayLogger;
import com.payu.gpay.utils.GpayUtils;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GpayIntentHandler implements PayuNetworkAsyncTaskInterface {
    /**
     * Weak so that a pending network reply does not keep a closed activity alive; each use
     * rechecks get(), isFinishing and isDestroyed because the referent may be gone.
     */
    private WeakReference activityRef;
    /**
     * Stays null when the constructor got a null activity, which is why every analytics log is
     * guarded.
     */
    private PayUAnalytics analytics;
    /**
     * Form-encoded body of the last verify request, built and logged in verifyTransaction.
     */
    private String postData;
    /**
     * Parsed again on each analytics log to pull the key and txnid values attached to the event.
     */
    private String requestData;

    /**
     * The weak reference is set only for a live activity, but analytics are created for any
     * non-null one. A finishing activity therefore leaves analytics without an activity reference
     * until launchUpiIntent or verifyTransaction sets one.
     */
    public GpayIntentHandler(Activity activity, String requestData) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.activityRef = new WeakReference(activity);
        }
        this.requestData = requestData;
        if (activity != null) {
            PayUAnalytics payUAnalytics = (PayUAnalytics) new AnalyticsFactory(activity.getApplicationContext()).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
            this.analytics = payUAnalytics;
        }
    }

    public void launchUpiIntent(String paymentJson, String paymentParams, Activity activity) {
        JSONException e;
        // Replaces whatever the constructor stored, so the launch and its result use the caller's
        // current screen.
        this.activityRef = new WeakReference(activity);
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        // Restricting the intent to one package keeps any other UPI app from handling it.
        intent.setPackage("com.google.android.apps.nbu.paisa.user");
        if (paymentJson != null) {
            try {
                JSONObject json = new JSONObject(paymentJson);
                if (hasIntentUri(json)) {
                    sb.append("upi://pay?");
                    sb.append(json.getString("intentURIData"));
                    startUpiActivity(intent, sb);
                    return;
                } else if (json.has("merchantVpa") && json.has("merchantName") && json.has("amount") && json.has("referenceId")) {
                    GpayLogger.log("JSON: " + json.toString());
                    sb.append("upi://pay?");
                    sb.append("pa=");
                    sb.append(json.getString("merchantVpa"));
                    sb.append("&pn=");
                    sb.append(json.optString("merchantName"));
                    sb.append("&am=");
                    sb.append(json.optString("amount"));
                    sb.append("&tr=");
                    sb.append(json.optString("referenceId"));
                    // txnid comes from the separate paymentParams string; when it is absent the
                    // method returns with neither a launch nor a callback.
                    HashMap params = GpayUtils.parseParams(paymentParams);
                    if (params.containsKey("txnid")) {
                        GpayLogger.log("Transaction Id: " + ((String) params.get("txnid")));
                        String txnId = (String) params.get("txnid");
                        sb.append("&tid=" + txnId);
                        sb.append("&tn=");
                        sb.append(json.optString("merchantName") + " Order Id  " + txnId);
                        GpayLogger.log("Path >> " + sb);
                        startUpiActivity(intent, sb);
                        return;
                    }
                    return;
                } else {
                    // JSON matching neither form reports a failure with null payloads.
                    reportPaymentFailure();
                    return;
                }
            } catch (JSONException exception) {
                // The parse error is kept so that control leaves the try and reaches the shared
                // failure report below.
                e = exception;
            }
        } else {
            return;
        }
        e.printStackTrace();
        reportPaymentFailure();
    }

    private void reportPaymentFailure() {
        if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
            GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentFailure(null, null);
        }
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String type) {
        // Only the VERIFY reply decides the payment outcome; an updateGpayStatus reply is just
        // logged.
        if (type.equals("VERIFY")) {
            if (!(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                // Dismissed first so that the dialog shown by verifyTransaction goes away whatever
                // the outcome.
                GpayUtils.dismissProgressDialog((Activity) this.activityRef.get());
            }
            String result;
            // An empty or null reply counts as failure and passes a null result to the callback.
            if (!TextUtils.isEmpty(response)) {
                result = GpayUtils.getResult(response);
                if (result != null) {
                    GpayLogger.log(result);
                }
                // Any status other than failure, compared case-insensitively, is treated as
                // success.
                if (GpayUtils.getStatus(result).equalsIgnoreCase("failure")) {
                    GpayLogger.log("Status Failure PaymentHandler gpaysdk ");
                    if (this.analytics != null && !(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                        // key and txnid come from the requestData given to the constructor, so
                        // every event carries that request's values.
                        this.analytics.log(GpayUtils.buildAnalyticsEvent(((Activity) this.activityRef.get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", (String) GpayUtils.parseParams(this.requestData).get("key"), (String) GpayUtils.parseParams(this.requestData).get("txnid"), "info"));
                    }
                    if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                        GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentFailure(result, null);
                    }
                } else {
                    if (this.analytics != null && !(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                        this.analytics.log(GpayUtils.buildAnalyticsEvent(((Activity) this.activityRef.get()).getApplicationContext(), "trxn_status_gpay_sdk", "success_transaction", (String) GpayUtils.parseParams(this.requestData).get("key"), (String) GpayUtils.parseParams(this.requestData).get("txnid"), "info"));
                    }
                    if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                        GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentSuccess(result, null);
                    }
                }
            } else {
                if (this.analytics != null && !(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                    this.analytics.log(GpayUtils.buildAnalyticsEvent(((Activity) this.activityRef.get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", (String) GpayUtils.parseParams(this.requestData).get("key"), (String) GpayUtils.parseParams(this.requestData).get("txnid"), "info"));
                }
                result = null;
                GpayLogger.log("Status Failure else PaymentHandler gpaysdk ");
                if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                    GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onPaymentFailure(result, null);
                }
            }
            // On every VERIFY path the screen is finished only after the callback has been
            // invoked.
            if (!(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                ((Activity) this.activityRef.get()).finish();
            }
            return;
        }
        if (type.equals("updateGpayStatus")) {
            GpayLogger.log(response);
        }
    }

    /**
     * Maps action, ignoring case, to a server verb: cancel becomes cancelTxn, fail becomes
     * failTxn, and anything else becomes finish. For example, action Fail with reason r and type t
     * posts action=failTxn&failureReason=r&gpay_paymentType=t. A null, finishing or destroyed
     * activity makes the method do nothing at all.
     */
    public void verifyTransaction(String action, String failureReason, Activity activity, GpayConfig gpayConfig, String paymentType) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.activityRef = new WeakReference(activity);
            if (!(this.activityRef == null || this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed())) {
                // The dialog stays up until the VERIFY reply reaches
                // onPayuNetworkAsyncTaskResponse.
                GpayUtils.showProgressDialog((Activity) this.activityRef.get(), GpayCallbackHolder.SINGLETON.getPayUCustomDialogView());
            }
            StringBuilder sb = new StringBuilder();
            sb.append("action=");
            String actionValue = "finish";
            if (action.equalsIgnoreCase("cancel")) {
                actionValue = "cancelTxn";
            } else if (action.equalsIgnoreCase("fail")) {
                actionValue = "failTxn";
            }
            sb.append(actionValue);
            sb.append("&failureReason=");
            sb.append(failureReason);
            sb.append("&gpay_paymentType=");
            sb.append(paymentType);
            this.postData = sb.toString();
            PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
            taskData.setHttpMethod("POST");
            taskData.setPostData(String.valueOf(this.postData));
            taskData.setHttpMethod("POST");
            StringBuilder urlLog = new StringBuilder();
            urlLog.append("Class Name: ");
            urlLog.append(getClass().getCanonicalName());
            urlLog.append("Verify Url ");
            urlLog.append(gpayConfig.getPostUrl());
            GpayLogger.log(urlLog.toString());
            StringBuilder postDataLog = new StringBuilder();
            postDataLog.append("Class Name: ");
            postDataLog.append(getClass().getCanonicalName());
            postDataLog.append("Verify Postdata ");
            postDataLog.append(this.postData);
            GpayLogger.log(postDataLog.toString());
            taskData.setUrl(gpayConfig.getPostUrl());
            // Runs on the thread-pool executor; the VERIFY tag routes the reply back to this
            // object's response handler.
            new PayUNetworkAsyncTask(this, "VERIFY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[]{taskData});
        }
    }

    /**
     * True only for a non-null object whose intentURIData is non-empty; a missing key gives an
     * empty optString and so false.
     */
    public boolean hasIntentUri(JSONObject json) {
        return (json == null || json.optString("intentURIData").length() <= 0) ? false : true;
    }

    /**
     * Without an activity, the error callback fires. With one, the activity is started for a
     * result only if some activity resolves the intent; otherwise nothing happens.
     */
    private void startUpiActivity(Intent intent, StringBuilder sb) {
        intent.setData(Uri.parse(String.valueOf(sb)));
        if (this.activityRef == null || this.activityRef.get() == null) {
            if (GpayCallbackHolder.SINGLETON.getPayUGPayCallback() != null) {
                GpayCallbackHolder.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        } else if (intent.resolveActivity(((Activity) this.activityRef.get()).getPackageManager()) != null) {
            ((Activity) this.activityRef.get()).startActivityForResult(intent, 103);
        }
    }

    /**
     * Posts a status message tagged updateGpayStatus, whose reply is only logged. For example,
     * message m posts txnStatus=updateGpayStatus&GPayMessage=m to the same post URL used for
     * verification.
     */
    public void sendStatusUpdate(String message, GpayConfig gpayConfig) {
        StringBuilder sb = new StringBuilder();
        sb.append("txnStatus=updateGpayStatus&GPayMessage=");
        sb.append(message);
        String body = sb.toString();
        PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
        taskData.setHttpMethod("POST");
        taskData.setPostData(body);
        taskData.setUrl(gpayConfig.getPostUrl());
        new PayUNetworkAsyncTask(this, "updateGpayStatus").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[]{taskData});
    }
}
