/* Stand-in for androidx.work (not served): what enqueueing a work under a taken unique name does. */
package androidx.work;

public enum ExistingWorkPolicy {
    /**
     * WorkManager also has APPEND and APPEND_OR_REPLACE, which this enum lacks.
     */
    KEEP, REPLACE
}
