/*
 * Installs a process-wide uncaught-exception handler that records crashes whose stack traces
 * mention the com.ralronia.aegis package. Each crash is then passed on to the handler that was
 * installed before it. The first call to initialize also schedules a unique periodic
 * CrashLogSyncer job that runs only with a network connection. The single instance lives in the
 * companion object, and its constructor swaps in the handler.
 */
package com.ralronia.aegis

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.ralronia.aegis.core.license.AnnotationStore
import com.ralronia.aegis.workers.CrashLogSyncer
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class VdoCrashlytics private constructor(context: Context) {
    companion object {
        /**
         * Set once by initialize; while it is non-null, later initialize calls do nothing.
         */
        private var vdoCrashlytics: VdoCrashlytics? = null

        private const val PERIODIC_INTERVAL = 120L
        private const val PERIODIC_FLEX = 15L

        private const val TAG = "VdoCrashlytics"

        @JvmStatic
        fun initialize(context: Context) {
            if (vdoCrashlytics == null) {
                vdoCrashlytics = VdoCrashlytics(context)

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // Runs every 120 minutes within a 15-minute flex window, first after a 15-minute
                // delay; under linear backoff a retried run waits 120 minutes times the attempt
                // count.
                val periodicWorkRequest =
                    PeriodicWorkRequestBuilder<CrashLogSyncer>(PERIODIC_INTERVAL,
                        TimeUnit.MINUTES, PERIODIC_FLEX, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .setInitialDelay(15L, TimeUnit.MINUTES)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, PERIODIC_INTERVAL, TimeUnit.MINUTES)
                        .build()

                // KEEP leaves an already enqueued job with the same name untouched, so a new
                // process start does not reset its schedule.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest)
            }
        }

        private fun handleUncaughtException(
            context: Context,
            previousHandler: Thread.UncaughtExceptionHandler?,
            thread: Thread,
            throwable: Throwable
        ) {
            val stackTrace = Log.getStackTraceString(throwable)

            // only crashes that pass through this SDK are recorded
            if (stackTrace.contains("com.ralronia.aegis")) {
                AnnotationStore.getInstance(context).recordException(throwable, null, false)
            }

            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable)
            } else {
                // With no earlier handler to defer to, the process ends with exit status 2.
                exitProcess(2)
            }
        }
    }

    init {
        // Captured before it is replaced so that crashes still reach the earlier handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            handleUncaughtException(context, previousHandler, thread, ex)
        }
    }
}
