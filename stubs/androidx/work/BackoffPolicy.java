/* Stand-in for androidx.work (not served): how a retried work's wait grows. */
package androidx.work;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
