/*
 * Defers one of two calls until invoked. Selector 0 casts the stored argument to a JSONObject and
 * passes it to DefaultFraudDetectionDataStore$get$2.a; any other value casts it to a Context and
 * passes it to DefaultFraudDetectionDataStore.a.
 */
package com.stripe.android.core.frauddetection;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FraudDetectionDataStoreFunction0 implements Function0 {
    public final Object argument;
    public final int switching_field;

    public FraudDetectionDataStoreFunction0(Object argument, int i) {
        this.switching_field = i;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A stored argument of the wrong type for the selector fails only here, with a
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                return DefaultFraudDetectionDataStore$get$2.a((JSONObject) this.argument);
            default:
                return DefaultFraudDetectionDataStore.a((Context) this.argument);
        }
    }
}
