/*
 * Wraps one of three delayed calls in a Runnable, chosen by the kind passed to the constructor.
 * Kind 0 calls loadIfActive, kind 1 calls loadMeta, and any other value passes the stored objects
 * to PlayerDelegate.dispatchLoadError. The objects must match the casts for their kind, or run
 * throws ClassCastException when the task executes, not when it is built.
 */
package com.ralronia.aegis.core.playback;

import com.ralronia.aegis.media.ErrorDescription;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object target, Object first, int kind, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((LoadSpecPreparer) target).loadIfActive((String) first, (String) second);
                break;
            case 1:
                ((LoadSpecPreparer) target).loadMeta((String) first, (String) second);
                break;
            // Any kind other than 0 or 1, including negative values, lands here.
            default:
                PlayerDelegate.dispatchLoadError(
                        (PlayerDelegate) target,
                        (PlayerDelegate.Session2) first,
                        (ErrorDescription) second);
                break;
        }
    }
}
