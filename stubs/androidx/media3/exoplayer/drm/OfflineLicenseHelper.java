// Stand-in for media3's OfflineLicenseHelper: downloads, renews, releases and queries offline
// licences through a DefaultDrmSessionManager.
package androidx.media3.exoplayer.drm;

import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DataSource;

import java.util.Map;

public final class OfflineLicenseHelper {
    private final DefaultDrmSessionManager drmSessionManager;
    private final DrmSessionEventListener.EventDispatcher eventDispatcher;

    public OfflineLicenseHelper(DefaultDrmSessionManager defaultDrmSessionManager,
                                DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.drmSessionManager = defaultDrmSessionManager;
        this.eventDispatcher = eventDispatcher;
    }

    public static OfflineLicenseHelper newWidevineInstance(String defaultLicenseUrl,
                                                           DataSource.Factory dataSourceFactory,
                                                           DrmSessionEventListener.EventDispatcher eventDispatcher) {
        return newWidevineInstance(defaultLicenseUrl, false, dataSourceFactory, eventDispatcher);
    }

    public static OfflineLicenseHelper newWidevineInstance(String defaultLicenseUrl, boolean forceDefaultLicenseUrl,
                                                           DataSource.Factory dataSourceFactory,
                                                           DrmSessionEventListener.EventDispatcher eventDispatcher) {
        return new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder()
                .build(new HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl, dataSourceFactory)),
                eventDispatcher);
    }

    public synchronized byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        if (format.drmInitData == null) {
            throw new IllegalArgumentException("Format has no DRM data");
        }
        return blockingKeyRequest(DefaultDrmSessionManager.MODE_DOWNLOAD, null, format);
    }

    /**
     * A null key set id is not rejected here or in releaseLicense and
     * getLicenseDurationRemainingSec, unlike media3, which throws NullPointerException first.
     */
    public synchronized byte[] renewLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        return blockingKeyRequest(DefaultDrmSessionManager.MODE_DOWNLOAD, offlineLicenseKeySetId, dummyFormat());
    }

    public synchronized void releaseLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        blockingKeyRequest(DefaultDrmSessionManager.MODE_RELEASE, offlineLicenseKeySetId, dummyFormat());
    }

    /** Seconds left of the licence and of playback, from the module's key status. */
    public synchronized Pair<Long, Long> getLicenseDurationRemainingSec(byte[] offlineLicenseKeySetId)
            throws DrmSession.DrmSessionException {
        drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, offlineLicenseKeySetId);
        drmSessionManager.prepare();
        try {
            DrmSession session = drmSessionManager.acquireSession(eventDispatcher, dummyFormat());
            DrmSession.DrmSessionException error = session.getError();
            if (error != null) {
                session.release(eventDispatcher);
                // An error caused by KeysExpiredException is thrown here, unlike media3, which
                // returns a pair of zeros for expired keys.
                throw error;
            }
            Map<String, String> status = session.queryKeyStatus();
            session.release(eventDispatcher);
            return Pair.create(durationOf(status, "LicenseDurationRemaining"),
                    durationOf(status, "PlaybackDurationRemaining"));
        } finally {
            drmSessionManager.release();
        }
    }

    /**
     * Does nothing here, unlike media3, whose release stops the helper's own handler thread.
     */
    public void release() {
    }

    private static long durationOf(Map<String, String> status, String key) {
        if (status == null || status.get(key) == null) {
            return C.TIME_UNSET;
        }
        try {
            return Long.parseLong(status.get(key));
        } catch (NumberFormatException e) {
            return C.TIME_UNSET;
        }
    }

    private byte[] blockingKeyRequest(int mode, byte[] keySetId, Format format) throws DrmSession.DrmSessionException {
        drmSessionManager.setMode(mode, keySetId);
        drmSessionManager.prepare();
        try {
            DrmSession session = drmSessionManager.acquireSession(eventDispatcher, format);
            DrmSession.DrmSessionException error = session.getError();
            byte[] result = session.getOfflineLicenseKeySetId();
            session.release(eventDispatcher);
            if (error != null) {
                throw error;
            }
            return result;
        } finally {
            drmSessionManager.release();
        }
    }

    private static Format dummyFormat() {
        return new Format.Builder()
                .setSampleMimeType(MimeTypes.VIDEO_H264)
                .setDrmInitData(new DrmInitData("cenc",
                        new DrmInitData.SchemeData(C.WIDEVINE_UUID, MimeTypes.VIDEO_MP4, new byte[0])))
                .build();
    }
}
