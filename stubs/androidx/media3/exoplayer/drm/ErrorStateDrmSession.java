// Stand-in for media3's ErrorStateDrmSession: a session that failed from the start.
package androidx.media3.exoplayer.drm;

import java.util.Map;
import java.util.UUID;

public final class ErrorStateDrmSession implements DrmSession {
    private final DrmSessionException error;

    public ErrorStateDrmSession(DrmSessionException error) {
        // Stores the error unchecked; media3 rejects a null error with checkNotNull.
        this.error = error;
    }

    @Override public int getState() { return STATE_ERROR; }
    @Override public DrmSessionException getError() { return error; }
    @Override public UUID getSchemeUuid() { return androidx.media3.common.C.UUID_NIL; }
    @Override public byte[] getOfflineLicenseKeySetId() { return null; }
    @Override public Map<String, String> queryKeyStatus() { return null; }
    @Override public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {}
    @Override public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {}
}
