// Stand-in for media3's MediaSource: only its Factory, which carries the DRM and retry settings
// the player uses when it loads a media item.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public interface MediaSource {

    /**
     * Here it only stores settings; media3's Factory also creates media sources and lists
     * supported types.
     */
    interface Factory {
        Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider);

        Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy);

        DrmSessionManagerProvider getDrmSessionManagerProvider();
    }
}
