/*
 * Stand-in for the payments SDK's AttestationConfirmationDefinition (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.attestation;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;

public class AttestationConfirmationDefinition implements ConfirmationDefinition<Object, Object, Object, Object> {
}
