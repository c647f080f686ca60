/*
 * Checks that FraudDetectionComposableFunction0 and FraudDetectionDataStoreFunction0 choose their
 * work from the integer kind given to their constructors. For the composable function, kinds 0 and
 * 1 return a Long, and every later kind records exactly one name in FragmentCalls. The test clears
 * FragmentCalls before each call and reads the name back with last(). For the data store function,
 * kind 1 hands out the Context's SharedPreferences, and kind 0 turns a JSONObject into
 * FraudDetectionData, or into null when a field is missing.
 */
package com.stripe.android.core.frauddetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FragmentCalls;

@RunWith(RobolectricTestRunner.class)
public class FraudDetectionFunctionsTest {
    /**
     * Names expected from FragmentCalls.last(), indexed by kind minus 2. Kind 2 expects
     * TARGETS[0], and the last kind tested is TARGETS.length + 1.
     */
    private static final String[] TARGETS = {
        "AccountPickerScreenKt.q", "AccountPickerScreenKt.o", "AccountPickerScreenKt.b", "AccountPickerScreenKt.r",
        "AccountPickerScreenKt.p", "ComposableSingletons$AccountUpdateRequiredModalKt.b",
        "ComposableSingletons$AccountUpdateRequiredModalKt.a", "AttachPaymentScreenKt.f",
        "ComposableSingletons$AttachPaymentScreenKt.a", "ComposableSingletons$AttachPaymentScreenKt.b",
        "ComposableSingletons$ErrorContentKt.b", "ComposableSingletons$ErrorContentKt.f",
        "ComposableSingletons$ErrorContentKt.g", "ComposableSingletons$ErrorContentKt.h",
        "ComposableSingletons$LoadingContentKt.b", "ComposableSingletons$LoadingContentKt.p",
        "ComposableSingletons$LoadingContentKt.l", "SharedPartnerAuthKt.d", "SharedPartnerAuthKt.u",
        "SharedPartnerAuthKt.z", "SharedPartnerAuthKt.c", "ConsentScreenKt.i", "ErrorScreenKt.d", "ErrorScreenKt.h",
        "ErrorScreenKt.g", "GenericScreenKt.m", "GenericScreenKt.l", "InstitutionPickerScreenKt.a",
    };

    @Test
    public void routesEachKindToItsTarget() {
        // Kind 0 must return the current wall-clock time in milliseconds. Reading the clock before
        // and after the call brackets the returned value, so the check holds whatever instant the
        // call ran at.
        long before = System.currentTimeMillis();
        long stamped = (Long) new FraudDetectionComposableFunction0(0).invoke();
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis());
        // Kind 1 is checked only for its type, because its value is not pinned down by anything
        // the test controls.
        assertTrue(new FraudDetectionComposableFunction0(1).invoke() instanceof Long);
        for (int kind = 2; kind < TARGETS.length + 2; kind++) {
            // Clearing before each call keeps a name left by the previous kind from passing as
            // this kind's call.
            FragmentCalls.clear();
            new FraudDetectionComposableFunction0(kind).invoke();
            assertEquals("kind " + kind, TARGETS[kind - 2], FragmentCalls.last());
        }
    }

    @Test
    public void dataStoreKeepsDataInItsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 1 returns the private preferences file named FraudDetectionDataStore. A write
        // committed through it and read back through a fresh getSharedPreferences call shows that
        // both refer to the same file.
        SharedPreferences prefs = (SharedPreferences) new FraudDetectionDataStoreFunction0(context, 1).invoke();
        prefs.edit().putString("key", "value").commit();
        assertEquals("value", context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)
            .getString("key", null));
    }

    @Test
    public void storedDataIsReadBackOnlyWhenComplete() throws Exception {
        // A complete record: all three strings plus a numeric timestamp, which comes back
        // unchanged as a long.
        JSONObject json = new JSONObject("{\"guid\":\"g1\",\"muid\":\"m1\",\"sid\":\"s1\",\"timestamp\":1700000000000}");
        FraudDetectionData data = (FraudDetectionData) new FraudDetectionDataStoreFunction0(json, 0).invoke();
        assertEquals("g1", data.guid);
        assertEquals("m1", data.muid);
        assertEquals("s1", data.sid);
        assertEquals(1700000000000L, data.timestamp);
        // Without sid, or without timestamp as in the next case, kind 0 yields null rather than a
        // partly filled FraudDetectionData.
        json.remove("sid");
        assertNull(new FraudDetectionDataStoreFunction0(json, 0).invoke());
        assertNull(new FraudDetectionDataStoreFunction0(new JSONObject("{\"guid\":\"g1\",\"muid\":\"m1\",\"sid\":\"s1\"}"), 0).invoke());
    }
}
