// Stand-in for the PayU SDK's Google Pay module (com.payu.gpay.utils.GpayUtils): post-data parsing, answer reading, progress dialog, analytics events.
package com.payu.gpay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class GpayUtils {
    private static Dialog progressDialog;

    private GpayUtils() {
    }

    /** "a=1&b=2" as a map. */
    public static HashMap<String, String> parseParams(String params) {
        HashMap<String, String> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** The "result" member of the server's answer, or the answer itself. */
    public static String getResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return json.has("result") ? json.get("result").toString() : response;
        } catch (JSONException e) {
            return response;
        }
    }

    /** The "status" member of a result, or "". */
    public static String getStatus(String result) {
        try {
            return new JSONObject(result).optString("status");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    public static String buildAnalyticsEvent(Context context, String key, String value, String merchantKey,
            String txnId, String level) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key).put("value", value).put("merchant_key", merchantKey).put("txnid", txnId)
                    .put("level", level).put("package", context.getPackageName());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }

    public static void showProgressDialog(Activity activity, View view) {
        progressDialog = new Dialog(activity);
        if (view != null) {
            progressDialog.setContentView(view);
        }
        progressDialog.show();
    }

    public static void dismissProgressDialog(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
