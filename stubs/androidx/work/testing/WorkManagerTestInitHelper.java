/* Stand-in for androidx.work's work-testing helper (not served): gives the test driver. */
package androidx.work.testing;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerTestInitHelper {
    private WorkManagerTestInitHelper() {
    }

    /**
     * Needs no prior initializeTestWorkManager call; work-testing's version returns null without
     * it.
     */
    public static TestDriver getTestDriver(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        return new TestDriver() {
            @Override
            public void setInitialDelayMet(java.util.UUID workSpecId) {
                workManager.runNow(workSpecId);
            }

            @Override
            public void setPeriodDelayMet(java.util.UUID workSpecId) {
                workManager.runNow(workSpecId);
            }
        };
    }
}
