/*
 * Stand-in for the payments SDK's ErrorReporter (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.core.analytics;

/**
 * Declares no methods, unlike the SDK's ErrorReporter with its report method.
 */
public interface ErrorReporter {
}
