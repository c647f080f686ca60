/*
 * Checks that UpdatePaymentMethodLambda, built with a null first argument and 1, records in
 * FragmentCalls the name matching its third argument, kinds 0 to 2, when invoked with null and 0.
 */
package com.stripe.android.paymentsheet.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.FragmentCalls;

public class UpdatePaymentMethodLambdaTest {
    @Test
    public void routesEachKindToItsTarget() {
        String[] targets = {"UpdatePaymentMethodUIKt.s", "UpdatePaymentMethodUIKt.o", "UpdatePaymentMethodUIKt.i"};
        for (int kind = 0; kind < targets.length; kind++) {
            FragmentCalls.clear();
            new UpdatePaymentMethodLambda(null, 1, kind).invoke(null, 0);
            assertEquals(targets[kind], FragmentCalls.last());
        }
    }
}
