/*
 * Installs VdoCrashlytics on top of a host uncaught-exception handler and feeds it one SDK crash
 * and one host crash. It then runs the unique periodic work "VdoCrashlytics" through WorkManager's
 * test driver. The test checks that only the SDK crash was stored as unhandled, that
 * VideoApiStandIn received it in one upload, and that the store was then empty.
 */
package com.ralronia.aegis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralronia.aegis.core.license.AnnotationStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoCrashlyticsTest {

    @Test
    public void uncaughtSdkCrashIsStoredUploadedAndCleared() throws Exception {
        VideoApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        AnnotationStore store = AnnotationStore.getInstance(context);
        // AnnotationStore.getInstance returns a shared instance, so old records are cleared to
        // make the count of one below exact.
        store.clearCrashRecords();
        AtomicReference<Throwable> chained = new AtomicReference<>();
        // The host handler records what it receives, which proves that the SDK handler passes
        // crashes on to it.
        Thread.UncaughtExceptionHandler hostHandler = (t, e) -> chained.set(e);
        Thread.setDefaultUncaughtExceptionHandler(hostHandler);
        try {
            VdoCrashlytics.initialize(context);
            // Reading the default handler back after initialize gives the SDK's handler, which
            // wraps hostHandler.
            Thread.UncaughtExceptionHandler sdkHandler = Thread.getDefaultUncaughtExceptionHandler();
            IllegalStateException crash = new IllegalStateException("player crashed");
            sdkHandler.uncaughtException(Thread.currentThread(), crash);
            // The check is by identity: the very same exception object must reach the host
            // handler.
            assertTrue(chained.get() == crash);
            RuntimeException hostCrash = new RuntimeException("host app crash");
            // This stack holds only a host.App frame, and the single record asserted below shows
            // that such a crash is not stored.
            hostCrash.setStackTrace(new StackTraceElement[] {new StackTraceElement("host.App", "run", "App.java", 1)});
            sdkHandler.uncaughtException(Thread.currentThread(), hostCrash);
        } finally {
            // The finally block removes the handler even when an assertion fails, so later tests
            // do not inherit it.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertEquals(1, store.getCrashRecords().size());
        assertFalse(store.getCrashRecords().get(0).isHandled());

        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("VdoCrashlytics").get();
        assertEquals(1, works.size());
        // The count is read before running the work because the Stats object collects uploads from
        // every test in the process.
        int before = VideoApiStandIn.Stats.INSTANCE.crashLogs().size();
        // Marking the period delay as met lets the test driver run the periodic upload work now
        // instead of waiting for its interval.
        WorkManagerTestInitHelper.getTestDriver(context).setPeriodDelayMet(works.get(0).getId());

        List<JSONArray> logs = VideoApiStandIn.Stats.INSTANCE.crashLogs();
        assertEquals(before + 1, logs.size());
        JSONArray uploaded = logs.get(logs.size() - 1);
        assertEquals(1, uploaded.length());
        JSONObject record = uploaded.getJSONObject(0);
        assertTrue(record.getString("stack_trace").contains("player crashed"));
        assertFalse(record.getBoolean("is_handled"));
        assertEquals("1.29.5", record.getString("sdk_version"));
        assertTrue(store.getCrashRecords().isEmpty());
    }
}
