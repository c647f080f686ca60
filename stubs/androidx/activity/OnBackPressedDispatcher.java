// Stand-in for AndroidX Activity (androidx.activity.OnBackPressedDispatcher): only the members the bundled fragments call.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final java.util.ArrayDeque<OnBackPressedCallback> callbacks = new java.util.ArrayDeque<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher() {
        this(null);
    }

    /** fallback runs for a back press that no enabled callback takes. */
    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        callback.dispatcher = this;
        callbacks.addFirst(callback);
    }

    /** The callback is taken out again when the owner's lifecycle is destroyed. */
    public void addCallback(androidx.lifecycle.LifecycleOwner owner, OnBackPressedCallback callback) {
        if (owner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) return;
        // AndroidX adds the callback only while the owner is started and drops it on stop; this
        // stub adds it at once and removes it only on ON_DESTROY.
        addCallback(callback);
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) callback.remove();
        });
    }

    void removeCallback(OnBackPressedCallback callback) {
        callbacks.remove(callback);
        callback.dispatcher = null;
    }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback callback : callbacks) {
            if (callback.isEnabled()) return true;
        }
        return false;
    }

    /** The most recently added enabled callback takes the press; without one the fallback runs. */
    public void onBackPressed() {
        for (OnBackPressedCallback callback : new java.util.ArrayList<>(callbacks)) {
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) fallback.run();
    }
}
