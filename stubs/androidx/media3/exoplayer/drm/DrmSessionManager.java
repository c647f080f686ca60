// Stand-in for media3's DrmSessionManager: hands out DRM sessions for formats that carry DRM data.
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;

public interface DrmSessionManager {
    /** A manager for content without DRM: formats with DRM data get a failed session. */
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
        @Override
        public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            if (format.drmInitData == null) {
                return null;
            }
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(
                    new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
        }
    };

    default void prepare() {}

    default void release() {}

    /**
     * media3 also declares setPlayer, preacquireSession and getCryptoType.
     */
    DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);
}
