/*
 * Checks that UpiWrapper sends availability and payment results to the callback held in the shared
 * UpiSdkState.SINGLETON, and that it tolerates a null callback. Before checkAvailability,
 * startPayment must report nothing. After checkAvailability, delegate is set, and the expected
 * calls show that Samsung Pay is unavailable under Robolectric and that a payment attempt fails
 * with that reason.
 */
package com.payu.upisdk.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpiWrapperTest {

    @Test
    public void reportsAvailabilityAndPaymentThroughItsCallback() {
        List<String> calls = new ArrayList<>();
        // The callback is stored on the process-wide singleton rather than on the wrapper, so it
        // must be set before the wrapper runs, and the other test overwrites it.
        UpiSdkState.SINGLETON.upiCallback = new PayUUPICallback() {
            @Override
            public void isPaymentOptionAvailable(boolean isAvailable, String paymentOption) {
                calls.add(paymentOption + " available " + isAvailable);
            }

            @Override
            public void onPaymentFailure(String payuResult, String merchantResponse) {
                calls.add("failure " + payuResult);
            }
        };
        UpiWrapper wrapper = new UpiWrapper();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Before the module is loaded a payment cannot start; the failure is only logged.
        wrapper.startPayment(activity, "key=K1&txnid=T1");
        assertTrue(calls.isEmpty());

        // This call is what sets delegate; the SAMSUNGPAY availability report must come before the
        // failure from the second startPayment.
        wrapper.checkAvailability(RuntimeEnvironment.getApplication(), "K1", "T1", "M1");
        assertNotNull(wrapper.delegate);
        wrapper.startPayment(activity, "key=K1&txnid=T1");
        assertEquals(List.of("SAMSUNGPAY available false", "failure Samsung Pay is not available on this device"), calls);
    }

    @Test
    public void eventsWithoutACallbackAreDropped() {
        // With no callback, checkAvailability must still complete and set delegate without
        // throwing.
        UpiSdkState.SINGLETON.upiCallback = null;
        UpiWrapper wrapper = new UpiWrapper();
        wrapper.checkAvailability(RuntimeEnvironment.getApplication(), "K1", "T1", "M1");
        assertNotNull(wrapper.delegate);
    }
}
