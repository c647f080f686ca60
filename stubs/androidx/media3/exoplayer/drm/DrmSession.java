// Stand-in for media3's DrmSession: one DRM session and its state.
package androidx.media3.exoplayer.drm;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public interface DrmSession {
    int STATE_RELEASED = 0;
    int STATE_ERROR = 1;
    int STATE_OPENING = 2;
    int STATE_OPENED = 3;
    int STATE_OPENED_WITH_KEYS = 4;

    class DrmSessionException extends IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    /**
     * media3 also declares getCryptoConfig, playClearSamplesWithoutKeys and requiresSecureDecoder.
     */
    int getState();

    DrmSessionException getError();

    UUID getSchemeUuid();

    byte[] getOfflineLicenseKeySetId();

    Map<String, String> queryKeyStatus();

    void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);

    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
