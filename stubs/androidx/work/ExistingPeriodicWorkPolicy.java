/* Stand-in for androidx.work (not served): what enqueueing a periodic work under a taken unique name does. */
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    /**
     * WorkManager also has CANCEL_AND_REENQUEUE, which this enum lacks.
     */
    KEEP, REPLACE, UPDATE
}
