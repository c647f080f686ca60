// Stand-in for AndroidX Lifecycle (androidx.lifecycle.MediatorLiveData): only the members the bundled fragments call.
package androidx.lifecycle;

/**
 * Empty here: unlike the real class, it neither extends MutableLiveData nor has addSource.
 */
public class MediatorLiveData<T0> {
}
