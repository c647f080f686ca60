/*
 * Stand-in for androidx.lifecycle (not served): a value holder that hands each new value to its
 * active observers on the main thread. An observer bound to a LifecycleOwner is active while the
 * owner is at least STARTED and is dropped when it is destroyed; onActive/onInactive run when the
 * first observer becomes active and the last one stops being active.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();
    private Object data;
    private int version = -1;
    private int activeCount;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object pendingLock = new Object();
    private Object pending = NOT_SET;

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public LiveData() {
        data = NOT_SET;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // A duplicate is ignored here even when it is bound to another owner, where the real
        // observe throws IllegalArgumentException. No main-thread check is made either.
        if (observers.containsKey(observer)) return;
        OwnerBinding binding = new OwnerBinding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void observeForever(Observer<? super T> observer) {
        // Returns quietly even if the observer was added through observe, a case the real
        // observeForever rejects with IllegalArgumentException.
        if (observers.containsKey(observer)) return;
        Binding binding = new Binding(observer);
        observers.put(observer, binding);
        binding.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = observers.remove(observer);
        if (binding == null) return;
        binding.detach();
        binding.setActive(false);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        // There is no main-thread check here, unlike the real setValue. Nothing guards a setValue
        // made from inside onChanged, so it nests a second delivery loop, where the real one
        // restarts the outer loop.
        version++;
        data = value;
        for (Binding binding : observers.values().toArray(new LiveData.Binding[0])) {
            binding.deliver();
        }
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (!post) return;
        mainHandler.post(() -> {
            Object next;
            synchronized (pendingLock) {
                next = pending;
                pending = NOT_SET;
            }
            @SuppressWarnings("unchecked")
            T value1 = (T) next;
            setValue(value1);
        });
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    class Binding {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Binding(Observer<? super T> observer) {
            this.observer = observer;
        }

        void setActive(boolean newActive) {
            if (active == newActive) return;
            active = newActive;
            if (active) {
                if (activeCount++ == 0) onActive();
                deliver();
            } else if (--activeCount == 0) {
                onInactive();
            }
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (!active || lastVersion >= version || data == NOT_SET) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }

        void detach() {
        }
    }

    class OwnerBinding extends Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;

        OwnerBinding(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
