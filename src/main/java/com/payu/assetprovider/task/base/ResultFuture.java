/*
 * Runs the LoadCallable as a FutureTask and, once it completes, hands the outcome to the owning
 * task's postResult so that it lands on the main thread.
 */
package com.payu.assetprovider.task.base;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ResultFuture extends FutureTask {

    public final AsyncImageTask asyncTask;

    public ResultFuture(AsyncImageTask asyncTask, LoadCallable callable) {
        super(callable);
        this.asyncTask = asyncTask;
    }

    /**
     * Runs after normal completion, failure or cancellation, so get() returns at once here. A
     * cancelled run posts null so the task still reaches FINISHED. A failure only passes its cause
     * to b.i and posts nothing.
     */
    @Override
    public final void done() {
        try {
            Object result = get();
            if (!asyncTask.resultDelivered.get()) {
                asyncTask.postResult(result);
            }

        } catch (InterruptedException ignore) {

        } catch (ExecutionException e) {
            com.nimbusds.jose.shaded.gson.internal.b.i("An error occurred while executing doInBackground()", e.getCause());

        } catch (CancellationException ignore) {
            if (!asyncTask.resultDelivered.get()) {
                asyncTask.postResult(null);
            }
        }
    }

}
