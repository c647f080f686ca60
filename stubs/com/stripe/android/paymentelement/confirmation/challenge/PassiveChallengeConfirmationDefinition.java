/*
 * Stand-in for the payments SDK's PassiveChallengeConfirmationDefinition (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.challenge;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;

public class PassiveChallengeConfirmationDefinition implements ConfirmationDefinition<Object, Object, Object, Object> {
}
