/*
 * Stand-in for androidx.work's WorkManager (not served). It really runs enqueued work on this
 * machine: each request waits its initial delay (then its period, or its backoff after a retry)
 * on a background scheduler, checks its network constraint, creates the worker through its
 * (Context, WorkerParameters) constructor and calls doWork. Unique names follow the given policy.
 * androidx.work.testing.TestDriver can declare a delay met, which runs the work at once.
 */
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static final String TAG = "WorkManager";
    private static final long CONSTRAINT_RECHECK_MS = 30_000;
    private static WorkManager instance;

    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "work-manager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<UUID, Work> works = new LinkedHashMap<>();
    private final Map<String, List<UUID>> uniqueNames = new LinkedHashMap<>();
    private Context appContext;

    private WorkManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        } else {
            instance.appContext = context.getApplicationContext();
        }
        return instance;
    }

    public synchronized void enqueue(WorkRequest request) {
        Work work = new Work(request);
        works.put(request.getId(), work);
        schedule(work, request.initialDelayMs);
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        if (policy == ExistingWorkPolicy.KEEP && hasUnfinished(uniqueWorkName)) return;
        cancelUniqueWork(uniqueWorkName);
        enqueueNamed(uniqueWorkName, request);
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                                       PeriodicWorkRequest request) {
        // UPDATE is handled like REPLACE here: the old work is cancelled and a new one with a
        // fresh id starts its initial delay, where WorkManager's UPDATE changes the existing work
        // and keeps its id.
        if (policy == ExistingPeriodicWorkPolicy.KEEP && hasUnfinished(uniqueWorkName)) return;
        cancelUniqueWork(uniqueWorkName);
        enqueueNamed(uniqueWorkName, request);
    }

    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        List<UUID> ids = uniqueNames.remove(uniqueWorkName);
        if (ids == null) return;
        for (UUID id : ids) cancel(works.get(id));
    }

    public synchronized void cancelAllWork() {
        for (Work work : works.values()) cancel(work);
        uniqueNames.clear();
    }

    public synchronized ListenableFuture<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        List<WorkInfo> infos = new ArrayList<>();
        List<UUID> ids = uniqueNames.get(uniqueWorkName);
        if (ids != null) {
            for (UUID id : ids) infos.add(works.get(id).info());
        }
        return Futures.immediateFuture(infos);
    }

    public synchronized ListenableFuture<WorkInfo> getWorkInfoById(UUID id) {
        Work work = works.get(id);
        return Futures.immediateFuture(work == null ? null : work.info());
    }

    /** Runs the work now on the calling thread, as the test driver does when a delay is met. */
    public void runNow(UUID id) {
        Work work;
        synchronized (this) {
            work = works.get(id);
            if (work == null || work.state.isFinished()) {
                throw new IllegalArgumentException("no enqueued work " + id);
            }
            if (work.pending != null) work.pending.cancel(false);
            work.pending = null;
        }
        run(work);
    }

    private void enqueueNamed(String name, WorkRequest request) {
        List<UUID> ids = new ArrayList<>();
        ids.add(request.getId());
        uniqueNames.put(name, ids);
        enqueue(request);
    }

    private boolean hasUnfinished(String name) {
        List<UUID> ids = uniqueNames.get(name);
        if (ids == null) return false;
        for (UUID id : ids) {
            if (!works.get(id).state.isFinished()) return true;
        }
        return false;
    }

    private void cancel(Work work) {
        if (work == null || work.state.isFinished()) return;
        if (work.pending != null) work.pending.cancel(false);
        work.pending = null;
        // A worker already in runWork is not asked to stop; it runs to the end and the state check
        // after it drops its result, whereas WorkManager stops a cancelled running worker.
        work.state = WorkInfo.State.CANCELLED;
    }

    private void schedule(Work work, long delayMs) {
        work.state = WorkInfo.State.ENQUEUED;
        work.pending = scheduler.schedule(() -> run(work), delayMs, TimeUnit.MILLISECONDS);
    }

    private void run(Work work) {
        Context context;
        synchronized (this) {
            if (work.state != WorkInfo.State.ENQUEUED) return;
            work.pending = null;
            context = appContext;
            if (!constraintsMet(context, work.request.constraints)) {
                // An unmet network constraint is polled again every 30 seconds, where WorkManager
                // waits for the system to report a suitable network.
                schedule(work, CONSTRAINT_RECHECK_MS);
                return;
            }
            work.state = WorkInfo.State.RUNNING;
        }
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = work.request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(work.request.getId(), work.request.inputData, work.runAttemptCount));
            result = worker.runWork();
        } catch (Throwable t) {
            Log.e(TAG, "work " + work.request.workerClass.getName() + " failed", t);
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            if (work.state != WorkInfo.State.RUNNING) return;
            if (result instanceof ListenableWorker.Result.Retry) {
                work.runAttemptCount++;
                schedule(work, backoffMs(work));
            } else if (work.request.periodMs() > 0) {
                work.runAttemptCount = 0;
                schedule(work, work.request.periodMs());
            } else {
                work.state = result instanceof ListenableWorker.Result.Success
                        ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            }
        }
    }

    private static long backoffMs(Work work) {
        long base = work.request.backoffDelayMs;
        int attempt = work.runAttemptCount;
        // No five-hour ceiling applies as in WorkManager; only the shift is capped at 20, so a 30
        // 000 ms base at attempt 3 waits 120 000 ms exponential or 90 000 ms linear.
        return work.request.backoffPolicy == BackoffPolicy.LINEAR
                ? base * attempt : base << Math.min(attempt - 1, 20);
    }

    private static boolean constraintsMet(Context context, Constraints constraints) {
        if (constraints.getRequiredNetworkType() == NetworkType.NOT_REQUIRED) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // UNMETERED is met by any connected network here, unlike WorkManager, which requires an
        // unmetered one.
        return info != null && info.isConnected();
    }

    private static final class Work {
        final WorkRequest request;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        int runAttemptCount;
        ScheduledFuture<?> pending;

        Work(WorkRequest request) {
            this.request = request;
        }

        WorkInfo info() {
            return new WorkInfo(request.getId(), state, runAttemptCount);
        }
    }
}
