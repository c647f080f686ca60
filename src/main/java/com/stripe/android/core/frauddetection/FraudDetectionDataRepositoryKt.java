/*
 * Has one static method, a, that reads System.currentTimeMillis as the time data is stamped with.
 */
package com.stripe.android.core.frauddetection;

/**
 * The fraud-detection data repository's clock: the time its data is stamped with.
 */
public final class FraudDetectionDataRepositoryKt {
    private FraudDetectionDataRepositoryKt() {
    }

    /** The current wall-clock time in milliseconds. */
    public static long a() {
        // Being wall-clock time, it moves when the device clock is changed.
        return System.currentTimeMillis();
    }
}
