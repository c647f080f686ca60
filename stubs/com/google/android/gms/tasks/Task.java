/* Stand-in for Play services Tasks (not served): the result of an asynchronous operation. */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Only the completion, result and listener calls are present here. The real Task also offers
 * addOnCompleteListener and continueWith.
 */
public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
