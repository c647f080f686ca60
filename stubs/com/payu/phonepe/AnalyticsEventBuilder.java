// Stand-in for the PayU SDK's PhonePe module (com.payu.phonepe.AnalyticsEventBuilder): one analytics event as JSON.
package com.payu.phonepe;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEventBuilder {
    private AnalyticsEventBuilder() {
    }

    public static String build(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key).put("value", value).put("merchant_key", merchantKey).put("txnid", txnId)
                    .put("package", context.getPackageName());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }
}
