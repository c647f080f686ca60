/*
 * Stand-in for the payments SDK's TapToPayUxConfiguration (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.stripeterminal.external.models;

public class TapToPayUxConfiguration {
}
