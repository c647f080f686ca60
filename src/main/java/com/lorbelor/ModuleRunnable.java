/*
 * Runs one of two static StripeSdkModule-related tasks against the stored module, with kind
 * choosing which. Kind 0 runs runPendingTask, and any other value runs handleActivityEvent.
 */
package com.lorbelor;

public final class ModuleRunnable implements Runnable {
    public final int kind;
    public final StripeSdkModule module;

    public ModuleRunnable(StripeSdkModule stripeSdkModule, int i) {
        this.kind = i;
        this.module = stripeSdkModule;
    }

    /**
     * The task runs on whatever thread executes this Runnable.
     */
    @Override
    public final void run() {
        int i = this.kind;
        StripeSdkModule stripeSdkModule = this.module;
        switch (i) {
            case 0:
                StripeSdkModule.runPendingTask(stripeSdkModule);
                return;
            default:
                StripeSdkModule$activityLifecycleCallbacks$1.handleActivityEvent(stripeSdkModule);
                return;
        }
    }
}
