/*
 * Lazily creates one shared instance. On first creation it registers a unique periodic WorkManager
 * job running ApiUsageDataSyncer and records the app's package name. logCaller reads the current
 * thread's stack trace and records a method and class in AnnotationStore. It does so only when the
 * next frame's class name contains that package name. getInstance2 must have succeeded with a
 * non-null context before logCaller is used, since packageName and logger are set there.
 */
package com.ralronia.aegis.core.threading;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.workers.ApiUsageDataSyncer;

import java.util.concurrent.TimeUnit;

public final class SyncScheduler {

    /**
     * Set once by getInstance2. The constructor refuses to run again once it is set.
     */
    private static SyncScheduler instance;
    private static  String packageName;
    private AnnotationStore logger;
    private SyncScheduler(Context context) {
        if (instance != null) {
            kotlin.uuid.a.j("Singleton class Logger can only be accessed by `getInstance()` method");
            // the call above always throws
            throw null;
        }
        logger = AnnotationStore.getInstance(context);
    }

    public static SyncScheduler getInstance2(Context context) {
        // With no instance yet and a null context, no instance is created and null is returned.
        if (instance == null && context != null) {
            instance = new SyncScheduler(context);
            packageName = context.getPackageName();
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // Runs roughly every 120 minutes, within a 15-minute flex window at the end of each
            // period. The first run is delayed 15 minutes, only with a connected network. Retries
            // back off linearly from 120 minutes.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                    ApiUsageDataSyncer.class, 120, TimeUnit.MINUTES, 15, TimeUnit.MINUTES
            )
                    .setConstraints(constraints)
                    .setInitialDelay(15, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 120, TimeUnit.MINUTES)
                    .build();
            // KEEP leaves an already registered job with this name unchanged, so the new request
            // is ignored when one exists.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "ApiUsageDataSyncer", ExistingPeriodicWorkPolicy.KEEP, request
            );
        }
        return instance;
    }



    public void logCaller() {
        final int stackDepth = 3;
        StackTraceElement[] stackDetails = Thread.currentThread().getStackTrace();
        // Frame 3 is logged as the method, and frame 4 is the caller whose class must contain
        // packageName.
        if (stackDetails.length > stackDepth) {
            StackTraceElement caller = stackDetails[stackDepth];
            String parentClassName = stackDetails[stackDepth + 1].getClassName();
            if (parentClassName.contains(packageName)) {
                String methodName = caller.getMethodName();
                String className = caller.getClassName();
                logger.logApiCall(methodName, className);
            }
        }
    }
}
