// Stand-in for media3's DefaultDrmSessionManager: opens a session on the ExoMediaDrm module, sends
// its key request through the MediaDrmCallback (retrying as the load error policy says) and hands
// the licence back to the module; a stored key set is restored instead in playback/query mode.
package androidx.media3.exoplayer.drm;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DefaultDrmSessionManager implements DrmSessionManager {
    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_QUERY = 1;
    public static final int MODE_DOWNLOAD = 2;
    public static final int MODE_RELEASE = 3;

    private final UUID uuid;
    private final ExoMediaDrm.Provider exoMediaDrmProvider;
    private final MediaDrmCallback callback;
    private final HashMap<String, String> keyRequestParameters;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private ExoMediaDrm exoMediaDrm;
    private int mode = MODE_PLAYBACK;
    private byte[] offlineLicenseKeySetId;
    private int prepareCount;

    private DefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider provider, MediaDrmCallback callback,
                                     HashMap<String, String> keyRequestParameters,
                                     LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.exoMediaDrmProvider = provider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    public static final class Builder {
        private UUID uuid = C.WIDEVINE_UUID;
        private ExoMediaDrm.Provider exoMediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        private final HashMap<String, String> keyRequestParameters = new HashMap<>();
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        public Builder setUuidAndExoMediaDrmProvider(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider) {
            this.uuid = uuid;
            this.exoMediaDrmProvider = exoMediaDrmProvider;
            return this;
        }

        public Builder setKeyRequestParameters(Map<String, String> keyRequestParameters) {
            this.keyRequestParameters.clear();
            if (keyRequestParameters != null) {
                this.keyRequestParameters.putAll(keyRequestParameters);
            }
            return this;
        }

        public Builder setMultiSession(boolean multiSession) {
            // The flag is ignored, and every acquireSession call opens its own session, while
            // media3 stores the flag and can reuse an open session with matching scheme data.
            return this;
        }

        public Builder setPlayClearSamplesWithoutKeys(boolean playClearSamplesWithoutKeys) {
            // Ignored here, while media3 stores it to let clear samples play before keys arrive.
            return this;
        }

        public Builder setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        public DefaultDrmSessionManager build(MediaDrmCallback mediaDrmCallback) {
            return new DefaultDrmSessionManager(uuid, exoMediaDrmProvider, mediaDrmCallback,
                    new HashMap<>(keyRequestParameters), loadErrorHandlingPolicy);
        }
    }

    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
        // No checks are made here, while media3 requires that no sessions are open and, for query
        // and release modes, a non-null key set id.
        this.mode = mode;
        this.offlineLicenseKeySetId = offlineLicenseKeySetId;
    }

    @Override
    public synchronized void prepare() {
        if (prepareCount++ == 0 && exoMediaDrm == null) {
            exoMediaDrm = exoMediaDrmProvider.acquireExoMediaDrm(uuid);
        }
    }

    @Override
    public synchronized void release() {
        if (prepareCount > 0 && --prepareCount == 0 && exoMediaDrm != null) {
            exoMediaDrm.release();
            exoMediaDrm = null;
        }
    }

    /** The module sessions are opened on (prepare must have been called). */
    public synchronized ExoMediaDrm getExoMediaDrm() {
        return exoMediaDrm;
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        ExoMediaDrm drm;
        synchronized (this) {
            if (exoMediaDrm == null) {
                // An unprepared manager prepares itself here, while media3 fails this call unless
                // prepare came first.
                prepare();
            }
            drm = exoMediaDrm;
        }
        List<DrmInitData.SchemeData> schemeDatas = new ArrayList<>();
        for (int i = 0; i < format.drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData data = format.drmInitData.get(i);
            if (data.matches(uuid)) {
                schemeDatas.add(data);
            }
        }
        Session session = new Session(drm);
        // The session opens and fetches its licence on the calling thread, blocking through any
        // retries, while media3 does this on a background thread.
        session.open(eventDispatcher, schemeDatas);
        return session;
    }

    private final class Session implements DrmSession {
        private final ExoMediaDrm drm;
        private byte[] sessionId;
        private int state = STATE_OPENING;
        private DrmSessionException error;
        private byte[] keySetId;
        private int referenceCount = 1;

        Session(ExoMediaDrm drm) {
            this.drm = drm;
        }

        void open(DrmSessionEventListener.EventDispatcher eventDispatcher, List<DrmInitData.SchemeData> schemeDatas) {
            try {
                sessionId = drm.openSession();
                if (eventDispatcher != null) {
                    eventDispatcher.drmSessionAcquired(STATE_OPENING);
                }
                if (offlineLicenseKeySetId != null && (mode == MODE_PLAYBACK || mode == MODE_QUERY)) {
                    drm.restoreKeys(sessionId, offlineLicenseKeySetId);
                    keySetId = offlineLicenseKeySetId;
                    state = STATE_OPENED_WITH_KEYS;
                    if (eventDispatcher != null) {
                        eventDispatcher.drmKeysRestored();
                    }
                    return;
                }
                int keyType = mode == MODE_DOWNLOAD ? ExoMediaDrm.KEY_TYPE_OFFLINE
                        : mode == MODE_RELEASE ? ExoMediaDrm.KEY_TYPE_RELEASE : ExoMediaDrm.KEY_TYPE_STREAMING;
                byte[] scope = mode == MODE_RELEASE ? offlineLicenseKeySetId : sessionId;
                ExoMediaDrm.KeyRequest request = drm.getKeyRequest(scope,
                        mode == MODE_RELEASE ? null : schemeDatas, keyType, keyRequestParameters);
                byte[] response = executeWithRetries(request);
                byte[] result = drm.provideKeyResponse(scope, response);
                keySetId = mode == MODE_DOWNLOAD ? result : offlineLicenseKeySetId;
                state = STATE_OPENED_WITH_KEYS;
                if (eventDispatcher != null) {
                    if (mode == MODE_RELEASE) {
                        eventDispatcher.drmKeysRemoved();
                    } else {
                        eventDispatcher.drmKeysLoaded();
                    }
                }
            } catch (Exception e) {
                // Any failure, NotProvisionedException included, ends in the error state with one
                // of two codes, while media3 provisions the device in that case and maps more
                // exception types.
                int code = e instanceof KeysExpiredException || e instanceof MediaDrmCallbackException
                        ? PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED
                        : PlaybackException.ERROR_CODE_DRM_UNSPECIFIED;
                error = new DrmSessionException(e, code);
                state = STATE_ERROR;
                if (eventDispatcher != null) {
                    eventDispatcher.drmSessionManagerError(e);
                }
            }
        }

        private byte[] executeWithRetries(ExoMediaDrm.KeyRequest request) throws Exception {
            int errorCount = 0;
            while (true) {
                try {
                    return callback.executeKeyRequest(uuid, request);
                } catch (IOException e) {
                    errorCount++;
                    LoadErrorHandlingPolicy.LoadErrorInfo info = new LoadErrorHandlingPolicy.LoadErrorInfo(
                            new LoadEventInfo(0, null, null, null, SystemClock.elapsedRealtime(), 0, 0),
                            new MediaLoadData(C.DATA_TYPE_DRM, C.TRACK_TYPE_UNKNOWN, null, C.TIME_UNSET, C.TIME_UNSET),
                            e, errorCount);
                    long delayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(info);
                    if (delayMs == C.TIME_UNSET
                            || errorCount > loadErrorHandlingPolicy.getMinimumLoadableRetryCount(C.DATA_TYPE_DRM)) {
                        throw e;
                    }
                    // Each wait is capped at 2 seconds whatever the policy returns, while media3
                    // uses the policy's delay as given.
                    Thread.sleep(Math.min(delayMs, 2000));
                }
            }
        }

        @Override public int getState() { return state; }
        @Override public DrmSessionException getError() { return state == STATE_ERROR ? error : null; }
        @Override public UUID getSchemeUuid() { return uuid; }
        @Override public byte[] getOfflineLicenseKeySetId() { return keySetId; }

        @Override
        public Map<String, String> queryKeyStatus() {
            return sessionId == null ? null : drm.queryKeyStatus(sessionId);
        }

        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            referenceCount++;
        }

        @Override
        public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            if (--referenceCount == 0) {
                state = STATE_RELEASED;
                if (sessionId != null) {
                    drm.closeSession(sessionId);
                }
                if (eventDispatcher != null) {
                    eventDispatcher.drmSessionReleased();
                }
            }
        }
    }
}
