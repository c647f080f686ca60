// Stand-in for the PayU analytics library (com.payu.payuanalytics.analytics.factory.AnalyticsFactory): gives the analytics client of a kind.
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public class AnalyticsFactory {
    private final Context context;

    public AnalyticsFactory(Context context) {
        this.context = context;
    }

    public Object getAnalyticsClass(AnalyticsType type) {
        return new PayUAnalytics(context);
    }
}
