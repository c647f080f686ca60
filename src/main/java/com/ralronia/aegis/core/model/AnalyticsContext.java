/*
 * Holds the install's analytics id, set once and readable as a field or through the getter.
 */
package com.ralronia.aegis.core.model;

/**
 * The analytics id of the app install that licence requests carry.
 */
public final class AnalyticsContext {
    public final String analyticsId;

    public AnalyticsContext(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }
}
