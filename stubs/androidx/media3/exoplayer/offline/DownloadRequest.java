// Stand-in for media3's DownloadRequest: what to download (id, URI, type, licence key set, app data).
package androidx.media3.exoplayer.offline;

import android.net.Uri;

import androidx.media3.common.MediaItem;

/**
 * Arrays passed in are stored as they are, whereas media3 stores copies of data and keySetId, so
 * later changes made by the caller show through here.
 */
public final class DownloadRequest {
    public final String id;
    public final Uri uri;
    public final String mimeType;
    public final byte[] keySetId;
    public final String customCacheKey;
    public final byte[] data;

    private DownloadRequest(String id, Uri uri, String mimeType, byte[] keySetId, String customCacheKey, byte[] data) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        this.keySetId = keySetId;
        this.customCacheKey = customCacheKey;
        this.data = data != null ? data : new byte[0];
    }

    public DownloadRequest copyWithKeySetId(byte[] keySetId) {
        return new DownloadRequest(id, uri, mimeType, keySetId, customCacheKey, data);
    }

    public MediaItem toMediaItem() {
        // The custom cache key is left off the item here, whereas media3 also sets it on the
        // MediaItem it builds.
        return new MediaItem.Builder().setMediaId(id).setUri(uri).setMimeType(mimeType).build();
    }

    public static final class Builder {
        private final String id;
        private final Uri uri;
        private String mimeType;
        private byte[] keySetId;
        private String customCacheKey;
        private byte[] data;

        public Builder(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setKeySetId(byte[] keySetId) {
            this.keySetId = keySetId;
            return this;
        }

        public Builder setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(id, uri, mimeType, keySetId, customCacheKey, data);
        }
    }
}
