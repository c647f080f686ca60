/*
 * Stand-in for Play services Tasks (not served): completes a task once; listeners run on the main
 * thread (or the given executor), also when added after completion.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final SourceTask task = new SourceTask();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    private final class SourceTask extends Task<TResult> {
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        void complete(TResult value, Exception e) {
            List<Runnable> run;
            synchronized (this) {
                if (complete) throw new IllegalStateException("Task is already complete");
                complete = true;
                result = value;
                exception = e;
                run = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable r : run) r.run();
        }

        private void whenDone(Runnable r) {
            synchronized (this) {
                if (!complete) {
                    waiting.add(r);
                    return;
                }
            }
            r.run();
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            // Gives null before completion and IllegalStateException on failure; the library
            // throws IllegalStateException before completion and RuntimeExecutionException on
            // failure.
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return addOnSuccessListener(mainThread(), listener);
        }

        @Override
        public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
            whenDone(() -> {
                if (exception == null) executor.execute(() -> listener.onSuccess(result));
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return addOnFailureListener(mainThread(), listener);
        }

        @Override
        public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
            whenDone(() -> {
                if (exception != null) executor.execute(() -> listener.onFailure(exception));
            });
            return this;
        }

        private Executor mainThread() {
            Handler handler = new Handler(Looper.getMainLooper());
            return handler::post;
        }
    }
}
