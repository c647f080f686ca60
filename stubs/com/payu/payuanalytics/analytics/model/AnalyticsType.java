// Stand-in for the PayU analytics library (com.payu.payuanalytics.analytics.model.AnalyticsType): the kinds of analytics client.
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_ANALYTICS
}
