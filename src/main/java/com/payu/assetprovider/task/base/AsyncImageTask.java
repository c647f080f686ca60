/*
 * Holds the shared state of one background image load: a volatile state flag, cancel and delivery
 * flags, a main-thread Handler and a ResultFuture that wraps a LoadCallable built from this task.
 * Results come back through postResult, which posts finish to the main thread, and finish moves
 * state from PENDING to FINISHED.
 */
package com.payu.assetprovider.task.base;

import android.os.Handler;
import android.os.Looper;

import com.payu.assetprovider.model.ImageDetails;

import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncImageTask {

    public static final int PENDING = 1;
    public static final int FINISHED = 3;

    /**
     * Volatile so that the FINISHED value written on the main thread is visible to threads that
     * read state later.
     */
    public volatile int state = PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean resultDelivered = new AtomicBoolean();
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final LoadCallable callable;

    public final ResultFuture future;

    public abstract ImageDetails doInBackground(Object... params) throws MalformedURLException;

    /**
     * The int argument is not read. The callable must be built before the future because
     * ResultFuture takes it in its constructor.
     */
    public AsyncImageTask(int i) {
        executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper whatever thread constructs the task, so finish always runs on
        // the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        callable = new LoadCallable(this);
        future = new ResultFuture(this, callable);
    }

    public AsyncImageTask() {
        this(0);
    }

    public static void finish(AsyncImageTask task, Object result) {
        task.markDone(result);
    }

    public final void postResult(final Object result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finish(AsyncImageTask.this, result);
            }

        });
    }

    private void markDone(Object object) {
        state = FINISHED;
    }

}
