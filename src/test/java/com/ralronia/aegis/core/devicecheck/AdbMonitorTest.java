/*
 * Robolectric tests check that AdbMonitor polls Settings.Global.ADB_ENABLED on the main looper and
 * calls its callback on each poll that finds it set. The tests advance the looper's clock by hand
 * with idleMainLooper, so timing is exact and polling stops only when stopPolling is called.
 */
package com.ralronia.aegis.core.devicecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdbMonitorTest {

    @Test
    public void enabledAdbIsReportedOnEachPollUntilStopped() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        AtomicInteger reports = new AtomicInteger();
        AdbMonitor monitor = new AdbMonitor(context);
        monitor.startPolling(reports::incrementAndGet);
        // After 3 seconds of looper time, one poll has reported.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, reports.get());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        // By 10 seconds at least one more poll has run, so polling repeats while the setting stays
        // on.
        assertTrue(reports.get() >= 2);
        monitor.stopPolling();
        int seen = reports.get();
        // stopPolling removes the pending poll: 20 more seconds of looper time add no report.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(seen, reports.get());
    }

    @Test
    public void disabledAdbIsNotReported() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        AtomicInteger reports = new AtomicInteger();
        AdbMonitor monitor = new AdbMonitor(context);
        monitor.startPolling(reports::incrementAndGet);
        // With the setting at 0, ten seconds of polls report nothing.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        monitor.stopPolling();
        assertEquals(0, reports.get());
    }
}
