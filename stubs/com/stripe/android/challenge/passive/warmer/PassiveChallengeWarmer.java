/*
 * Stand-in for the payments SDK's PassiveChallengeWarmer (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.challenge.passive.warmer;

public class PassiveChallengeWarmer {
}
