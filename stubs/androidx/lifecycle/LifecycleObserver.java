/* Stand-in for androidx.lifecycle (not served): marks an observer of a lifecycle. */
package androidx.lifecycle;

public interface LifecycleObserver {
}
