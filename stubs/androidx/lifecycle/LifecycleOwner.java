/* Stand-in for androidx.lifecycle (not served): something with a lifecycle. */
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
