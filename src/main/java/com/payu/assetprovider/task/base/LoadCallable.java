/*
 * Wraps an AsyncImageTask's doInBackground as a Callable.
 */
package com.payu.assetprovider.task.base;

import java.util.concurrent.Callable;

/**
 * The work of an AsyncImageTask: runs its doInBackground with the task's parameters.
 */
public final class LoadCallable implements Callable<Object> {

    public final AsyncImageTask task;
    /**
     * Volatile so that params set on one thread are seen by the thread that runs call; if params
     * is never set, doInBackground gets an empty array.
     */
    public volatile Object[] params = new Object[0];

    public LoadCallable(AsyncImageTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return task.doInBackground(params);
    }
}
