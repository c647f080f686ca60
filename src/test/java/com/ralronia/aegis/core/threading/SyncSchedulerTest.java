/*
 * Tests the API-usage counting in SyncScheduler. logCaller records which method called into a
 * guarded entry point, AnnotationStore keeps a count for each such record, and a unique periodic
 * WorkManager job named ApiUsageDataSyncer uploads the counts to VideoApiStandIn and then clears
 * them. The test counts two calls, forces the job to run, and checks both the uploaded log and the
 * emptied store.
 */
package com.ralronia.aegis.core.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralronia.aegis.core.license.AnnotationStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SyncSchedulerTest {

    /**
     * Two levels of calls: logCaller runs inside guard, and the upload key shows it credits
     * apiMethod, the method that called guard.
     */
    private static void apiMethod(SyncScheduler scheduler) {
        guard(scheduler);
    }

    private static void guard(SyncScheduler scheduler) {
        scheduler.logCaller();
    }

    @Test
    public void countedApiCallsAreUploadedAndCleared() throws Exception {
        VideoApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        AnnotationStore store = AnnotationStore.getInstance(context);
        // Cleared so that the counts below start from zero no matter what ran earlier in the
        // process.
        store.clearUsageRecords();
        SyncScheduler scheduler = SyncScheduler.getInstance2(context);
        apiMethod(scheduler);
        apiMethod(scheduler);
        // Two calls from the same method merge into one record with a count of 2.
        assertEquals(1, store.getUsageRecords().size());
        assertEquals(2, store.getUsageRecords().get(0).count);

        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ApiUsageDataSyncer").get();
        assertEquals(1, works.size());
        int before = VideoApiStandIn.Stats.INSTANCE.usageLogs().size();
        // The test driver marks the period as elapsed, and the worker's upload is already visible
        // on the next line.
        WorkManagerTestInitHelper.getTestDriver(context).setPeriodDelayMet(works.get(0).getId());

        List<JSONObject> logs = VideoApiStandIn.Stats.INSTANCE.usageLogs();
        assertEquals(before + 1, logs.size());
        JSONObject log = logs.get(logs.size() - 1);
        // The key joins the method name and the SDK version: apiMethod.1.29.5 maps to 2.
        assertEquals(2, log.getJSONObject("fns").getInt("apiMethod.1.29.5"));
        assertEquals(context.getPackageName(), log.getString("package_name"));
        // After the upload the local records are gone.
        assertTrue(store.getUsageRecords().isEmpty());
    }
}
