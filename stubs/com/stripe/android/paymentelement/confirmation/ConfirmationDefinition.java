/*
 * Stand-in for the payments SDK's ConfirmationDefinition (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

public interface ConfirmationDefinition<TConfirmationOption, TLauncher, TLauncherArgs, TLauncherResult> {
}
