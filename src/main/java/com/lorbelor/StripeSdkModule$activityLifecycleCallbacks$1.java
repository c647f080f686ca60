/*
 * Keeps the module's activity field current from application lifecycle events. A resume records
 * the activity and posts work to the module's main-thread handler. A destroy clears the field only
 * if it held that activity. handleActivityEvent drains the pending tasks only while an activity is
 * available.
 */
package com.lorbelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the app's activities for the module: a resumed activity lets the pending task run. */
public final class StripeSdkModule$activityLifecycleCallbacks$1 implements Application.ActivityLifecycleCallbacks {
    private final StripeSdkModule module;

    public StripeSdkModule$activityLifecycleCallbacks$1(StripeSdkModule module) {
        this.module = module;
    }

    public static void handleActivityEvent(StripeSdkModule module) {
        if (module.activity() != null) {
            StripeSdkModule.runPendingTask(module);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        module.activity = activity;
        module.handler().post(new ModuleRunnable(module, 1));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (module.activity == activity) {
            // Compared by identity, so a late destroy of an older activity does not wipe a newer
            // one: if A resumes, then B resumes, then A is destroyed, the field still holds B.
            module.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
