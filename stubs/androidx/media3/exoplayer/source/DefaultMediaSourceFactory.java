// Stand-in for media3's DefaultMediaSourceFactory: keeps the DRM session manager provider, data
// source factory and retry policy the player loads media items with.
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private DrmSessionManagerProvider drmSessionManagerProvider;
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private DataSource.Factory dataSourceFactory;

    /**
     * This stub leaves the data source factory null, whereas media3 builds a
     * DefaultDataSource.Factory from the context.
     */
    public DefaultMediaSourceFactory(Context context) {
    }

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DefaultMediaSourceFactory setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
        return this;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    @Override
    public DefaultMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        return this;
    }

    @Override
    public DefaultMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        return this;
    }

    @Override
    public DrmSessionManagerProvider getDrmSessionManagerProvider() {
        return drmSessionManagerProvider;
    }
}
