/*
 * Holds a single static step, a, that hands a JSON object to FraudDetectionData.fromJson and
 * returns its result, null included.
 */
package com.stripe.android.core.frauddetection;

import org.json.JSONObject;

/**
 * The store's read step: turns the stored JSON back into its data.
 */
public final class DefaultFraudDetectionDataStore$get$2 {
    private DefaultFraudDetectionDataStore$get$2() {
    }

    public static FraudDetectionData a(JSONObject json) {
        return FraudDetectionData.fromJson(json);
    }
}
