// Stand-in for media3's DrmSessionEventListener: DRM session events, and the dispatcher that sends
// them to registered listeners.
package androidx.media3.exoplayer.drm;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface DrmSessionEventListener {
    default void onDrmSessionAcquired(int windowIndex, int state) {}
    default void onDrmKeysLoaded(int windowIndex) {}
    default void onDrmSessionManagerError(int windowIndex, Exception error) {}
    default void onDrmKeysRestored(int windowIndex) {}
    default void onDrmKeysRemoved(int windowIndex) {}
    default void onDrmSessionReleased(int windowIndex) {}

    class EventDispatcher {
        public final int windowIndex;
        private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

        public EventDispatcher() {
            // The window index is always 0 and no media period is passed, while media3's
            // withParameters sets both.
            this(0);
        }

        private EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public void addEventListener(Handler handler, DrmSessionEventListener eventListener) {
            listeners.add(new Object[] {handler, eventListener});
        }

        public void removeEventListener(DrmSessionEventListener eventListener) {
            listeners.removeIf(entry -> entry[1] == eventListener);
        }

        private void dispatch(Consumer<DrmSessionEventListener> event) {
            // Events are always posted, even on the handler's own thread, where media3 runs them
            // at once.
            for (Object[] entry : listeners) {
                DrmSessionEventListener listener = (DrmSessionEventListener) entry[1];
                ((Handler) entry[0]).post(() -> event.accept(listener));
            }
        }

        public void drmSessionAcquired(int state) {
            dispatch(l -> l.onDrmSessionAcquired(windowIndex, state));
        }

        public void drmKeysLoaded() {
            dispatch(l -> l.onDrmKeysLoaded(windowIndex));
        }

        public void drmSessionManagerError(Exception error) {
            dispatch(l -> l.onDrmSessionManagerError(windowIndex, error));
        }

        public void drmKeysRestored() {
            dispatch(l -> l.onDrmKeysRestored(windowIndex));
        }

        public void drmKeysRemoved() {
            dispatch(l -> l.onDrmKeysRemoved(windowIndex));
        }

        public void drmSessionReleased() {
            dispatch(l -> l.onDrmSessionReleased(windowIndex));
        }
    }
}
