/*
 * Robolectric tests check both kinds of TaskRunnable. One built with an AnnotationStore and a
 * Throwable records a crash when run. One built with VdoDownloadManager, a flag and a media id
 * tells the manager's event listeners. The store and the manager are singletons shared with other
 * tests, so the crash count is taken before running and the listener is removed afterwards.
 */
package com.ralronia.aegis.core.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Runs once after every test in the class, calling VdoCrashlyticsReset.forget().
     */
    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    @Test
    public void recordsTheErrorOrNotifiesTheDownloadListeners() {
        Application app = RuntimeEnvironment.getApplication();
        AnnotationStore store = AnnotationStore.getInstance(app);
        int before = store.getCrashRecords().size();
        // Running adds one crash record at index before, and its stack trace holds the exception
        // message.
        new TaskRunnable(store, new IllegalStateException("licence step"), "{\"id\":\"m1\"}", true, 0).run();
        assertEquals(before + 1, store.getCrashRecords().size());
        assertTrue(store.getCrashRecords().get(before).getStackTrace().contains("licence step"));

        VdoDownloadManager manager = VdoDownloadManager.getInstance(app);
        List<String> events = new ArrayList<>();
        // Only onQueued and onDeleted record anything; the other callbacks are left empty.
        VdoDownloadManager.EventListener listener = new VdoDownloadManager.EventListener() {
            @Override
            public void onQueued(String mediaId, DownloadStatus status) {
                events.add("queued " + mediaId);
            }

            @Override
            public void onDeleted(String mediaId) {
                events.add("deleted " + mediaId);
            }

            @Override
            public void onFailed(String mediaId, DownloadStatus status) {
            }

            @Override
            public void onCompleted(String mediaId, DownloadStatus status) {
            }

            @Override
            public void onChanged(String mediaId, DownloadStatus status) {
            }
        };
        manager.addEventListener(listener);
        // true gives a queued event and false a deleted event for m1, in that order; the exact
        // list check also shows that no other queued or deleted events reached this listener.
        new TaskRunnable(manager, true, "m1", null).run();
        new TaskRunnable(manager, false, "m1", null).run();
        manager.removeEventListener(listener);
        assertEquals(List.of("queued m1", "deleted m1"), events);
    }
}
