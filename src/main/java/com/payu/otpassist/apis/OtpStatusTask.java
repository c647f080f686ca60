package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.payu.otpassist.OtpAssistConfigHolder;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.ErrorResponse2;
import com.payu.otpassist.models.SecurityMode;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.viewmodel.RequestLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

/**
 * Timer task that calls the "sdk/transaction" api on each tick and
 * reports a time-out once more than 90 ticks have passed.
 *
 * 1. Wait a few ticks for the hash, then report the error if it is still
 *    empty/null.
 * 2. Check the merchant key and txnId, if they are empty/null then report
 *    the error.
 * 3. Call the api with the request, date and hash.
 */
public final class OtpStatusTask extends TimerTask {

    /**
     * Each run is one tick toward the 90-tick limit. Every error path reports through reportError
     * and returns without calling the api.
     */
    @Override
    public final void run() {

        // Every 23rd tick, if the hash is set, post resetState to the main thread so that a fresh
        // hash is awaited.
        if (OtpApiState.timeoutCount != 0
                && OtpApiState.timeoutCount % 23 == 0) {

            // This is checked before the tick is counted. Within the 90-tick limit it matches when
            // the count is 23, 46 or 69, and never at 0.
            String hashTemp = OtpApiState.hash;

            if (hashTemp != null && !hashTemp.isEmpty()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(OtpStatusTask::resetState, 500L);
            }
        }

        // Count this tick and report a time-out after 90 ticks.
        if (++OtpApiState.timeoutCount > 90) {

            // The counter is incremented before the comparison, so the tick that raises it to 91
            // reports 1005 and sends nothing.
            OtpApiState.INSTANCE.reportError(1005, "Api is timed-out");
            return;
        }

        // Use retry count as this task is called immediately after
        // hash is called.
        if (OtpApiState.hash == null
                || OtpApiState.hash.isEmpty()) {

            // Up to 5 ticks may pass waiting for the hash. Every later tick without a hash reports
            // 1001. Only resetState clears this counter.
            if (OtpApiState.retryCount < 5) {
                // Increase retry count if hash is not available.
                OtpApiState.retryCount = OtpApiState.retryCount + 1;
            } else {
                OtpApiState.INSTANCE.reportError(1001, "Hash is null or empty, please verify.");
            }
            return;
        }

        PayUOtpAssistConfig payUOtpAssistConfig = OtpAssistConfigHolder.config;

        // Missing config or post data is parsed as an empty string, which yields no params and
        // ends in error 1002.
        String paymentParam = payUOtpAssistConfig != null ? payUOtpAssistConfig.getPostData() : "";
        if (paymentParam == null) paymentParam = "";
        Map<String, String> params = new HashMap<>();

        StringTokenizer stringTokenizer = new StringTokenizer(paymentParam, "&");
        while (stringTokenizer.hasMoreTokens()) {
            String param = stringTokenizer.nextToken();
            // The split is on every "=" but only the first two parts are used: "a=b=c" gives key
            // "a" and value "b". A token without "=" gets an empty value, and a repeated key keeps
            // its last value.
            String[] token = StringsKt.split(param, new String[]{"="}, false, 0)
                    .toArray(new String[0]);
            if (token.length == 0) {
                continue;
            }
            String key = token[0];
            if (key == null) continue;
            String value = token.length > 1 ? token[1] : "";
            params.put(key, value);
        }

        ErrorResponse2 errorResponse2 = null;

        // The key is checked before txnid, so at most one error is reported per tick.
        if (params.get("key") == null || params.get("key").isEmpty()) {

            // Report error on blank/null merchant key.
            errorResponse2 = new ErrorResponse2();
            errorResponse2.code = 1002;
            errorResponse2.message = "Merchant key is null or empty, please verify.";

        } else if (params.get("txnid") == null || params.get("txnid").isEmpty()) {

            // Report error on blank/null txnId.
            errorResponse2 = new ErrorResponse2();
            errorResponse2.code = 1003;
            errorResponse2.message = "TxnId is null or empty, please verify.";
        }

        if (errorResponse2 != null) {

            // Report error of key and txnId.
            OtpApiState.INSTANCE.reportError(errorResponse2.code, errorResponse2.message);
            return;
        }

        // Call the verify api.
        if (OtpAssistConfigHolder.config != null) {

            PayUNetworkData payUNetworkData = new PayUNetworkData();
            String baseUrl;
            if (OtpAssistConfigHolder.config != null
                    && OtpAssistConfigHolder.config.isProduction()) {
                // The switch is on a constant, so production always uses the first URL.
                switch (SecurityMode.SECURE) {
                    case SECURE:
                        baseUrl = "https://secure.gateway.example/";
                        break;
                    default:
                        baseUrl = "https://info.gateway.example/";
                        break;
                }
            } else {
                baseUrl = "https://test.gateway.example/";
            }
            payUNetworkData.setUrl(baseUrl + "sdk/transaction");
            payUNetworkData.setRequest(OtpApiState.request == null
                    ? "" : OtpApiState.request);

            payUNetworkData.setTimeOut(5L);
            payUNetworkData.setContentType("application/json");
            payUNetworkData.setRequestType("POST");

            Map<String, String> headers = new HashMap<>();
            headers.put("date", OtpApiState.date == null
                    ? "" : OtpApiState.date);
            // The signature covers the date header, so the date and hash sent must belong
            // together.
            headers.put("authorization", "hmac username=\""
                    + OtpApiState.username
                    + "\", algorithm=\"sha512\", headers=\"date\", signature=\""
                    + OtpApiState.hash + "\"");

            payUNetworkData.setHeaders(headers);

            PayUNetworkHandler nHandler = new PayUNetworkHandler();

            RequestLogger logger = OtpApiState.requestLogger;
            if(logger != null) {
                logger.log(payUNetworkData.getUrl(),
                        payUNetworkData.getRequest(),
                        payUNetworkData.getRequestType());
            }
            nHandler.executeApi(payUNetworkData, new ApiResponseCallback());
        }
    }

    /**
     * Clears the retry counter and hash so the next ticks wait for a fresh hash. timeoutCount is
     * left unchanged here.
     */
    public static final void resetState() {
        OtpApiState.retryCount = 0;
        OtpApiState.hash = null;
        OtpApiState.INSTANCE.restart(OtpApiState.request);
    }

}
