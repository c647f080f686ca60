// Stand-in for the PayU analytics library (com.payu.payuanalytics.analytics.model.PayUAnalytics): keeps the events it is given (nothing is uploaded).
package com.payu.payuanalytics.analytics.model;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayUAnalytics {
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    public PayUAnalytics(Context context) {
    }

    public void log(String event) {
        EVENTS.add(event);
    }
}
