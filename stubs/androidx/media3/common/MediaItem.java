// Stand-in for media3's MediaItem: what a player plays (URI, MIME type, DRM, side-loaded subtitles,
// clipping and metadata).
package androidx.media3.common;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";

    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;
    public final ClippingConfiguration clippingConfiguration;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration, MediaMetadata mediaMetadata,
                      ClippingConfiguration clippingConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.clippingConfiguration = clippingConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.mediaId = mediaId;
        b.mediaMetadata = mediaMetadata;
        b.clippingConfiguration = clippingConfiguration;
        if (localConfiguration != null) {
            b.uri = localConfiguration.uri;
            b.mimeType = localConfiguration.mimeType;
            b.drmConfiguration = localConfiguration.drmConfiguration;
            b.subtitleConfigurations = localConfiguration.subtitleConfigurations;
            b.tag = localConfiguration.tag;
        }
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem m = (MediaItem) o;
        // Leaves mediaMetadata out of both equals and hashCode, unlike media3's MediaItem, whose
        // equality also covers metadata; so two items that differ only in title are equal here.
        return mediaId.equals(m.mediaId) && Objects.equals(localConfiguration, m.localConfiguration)
                && clippingConfiguration.equals(m.clippingConfiguration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaId, localConfiguration, clippingConfiguration);
    }

    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private String mimeType;
        private DrmConfiguration drmConfiguration;
        private List<SubtitleConfiguration> subtitleConfigurations = ImmutableList.of();
        private Object tag;
        private MediaMetadata mediaMetadata;
        private ClippingConfiguration clippingConfiguration;

        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder setUri(String uri) { return setUri(uri == null ? null : Uri.parse(uri)); }
        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setDrmConfiguration(DrmConfiguration drmConfiguration) { this.drmConfiguration = drmConfiguration; return this; }
        public Builder setTag(Object tag) { this.tag = tag; return this; }
        public Builder setMediaMetadata(MediaMetadata mediaMetadata) { this.mediaMetadata = mediaMetadata; return this; }

        public Builder setSubtitleConfigurations(List<SubtitleConfiguration> subtitleConfigurations) {
            this.subtitleConfigurations = ImmutableList.copyOf(subtitleConfigurations);
            return this;
        }

        public Builder setClippingConfiguration(ClippingConfiguration clippingConfiguration) {
            this.clippingConfiguration = clippingConfiguration;
            return this;
        }

        public MediaItem build() {
            LocalConfiguration local = uri == null ? null
                    : new LocalConfiguration(uri, mimeType, drmConfiguration, subtitleConfigurations, tag);
            return new MediaItem(mediaId != null ? mediaId : DEFAULT_MEDIA_ID, local,
                    mediaMetadata != null ? mediaMetadata : MediaMetadata.EMPTY,
                    clippingConfiguration != null ? clippingConfiguration : ClippingConfiguration.UNSET);
        }
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final DrmConfiguration drmConfiguration;
        public final ImmutableList<SubtitleConfiguration> subtitleConfigurations;
        public final Object tag;

        LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration,
                           List<SubtitleConfiguration> subtitleConfigurations, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.subtitleConfigurations = ImmutableList.copyOf(subtitleConfigurations);
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof LocalConfiguration)) {
                return false;
            }
            LocalConfiguration l = (LocalConfiguration) o;
            return uri.equals(l.uri) && Objects.equals(mimeType, l.mimeType)
                    && Objects.equals(drmConfiguration, l.drmConfiguration)
                    && subtitleConfigurations.equals(l.subtitleConfigurations) && Objects.equals(tag, l.tag);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri, mimeType, drmConfiguration, subtitleConfigurations, tag);
        }
    }

    public static final class DrmConfiguration {
        public final UUID scheme;
        public final Uri licenseUri;
        public final ImmutableMap<String, String> licenseRequestHeaders;
        private final byte[] keySetId;

        private DrmConfiguration(Builder b) {
            scheme = b.scheme;
            licenseUri = b.licenseUri;
            licenseRequestHeaders = ImmutableMap.copyOf(b.licenseRequestHeaders);
            keySetId = b.keySetId;
        }

        public byte[] getKeySetId() {
            return keySetId == null ? null : keySetId.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DrmConfiguration)) {
                return false;
            }
            DrmConfiguration d = (DrmConfiguration) o;
            // Compares only the scheme, license URI, headers and key set ID; media3's
            // DrmConfiguration also compares its multi-session, clear-playback, forced-license and
            // forced-track-type settings, which this stub does not have.
            return scheme.equals(d.scheme) && Objects.equals(licenseUri, d.licenseUri)
                    && licenseRequestHeaders.equals(d.licenseRequestHeaders) && Arrays.equals(keySetId, d.keySetId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(scheme, licenseUri, licenseRequestHeaders) * 31 + Arrays.hashCode(keySetId);
        }

        public static final class Builder {
            private final UUID scheme;
            private Uri licenseUri;
            private Map<String, String> licenseRequestHeaders = ImmutableMap.of();
            private byte[] keySetId;

            public Builder(UUID scheme) {
                this.scheme = scheme;
            }

            public Builder setLicenseUri(String licenseUri) {
                return setLicenseUri(licenseUri == null ? null : Uri.parse(licenseUri));
            }

            public Builder setLicenseUri(Uri licenseUri) {
                this.licenseUri = licenseUri;
                return this;
            }

            public Builder setLicenseRequestHeaders(Map<String, String> headers) {
                this.licenseRequestHeaders = headers;
                return this;
            }

            public Builder setKeySetId(byte[] keySetId) {
                this.keySetId = keySetId == null ? null : keySetId.clone();
                return this;
            }

            public DrmConfiguration build() {
                return new DrmConfiguration(this);
            }
        }
    }

    public static final class SubtitleConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final String label;

        private SubtitleConfiguration(Builder b) {
            uri = b.uri;
            mimeType = b.mimeType;
            language = b.language;
            label = b.label;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SubtitleConfiguration)) {
                return false;
            }
            SubtitleConfiguration s = (SubtitleConfiguration) o;
            return uri.equals(s.uri) && Objects.equals(mimeType, s.mimeType) && Objects.equals(language, s.language)
                    && Objects.equals(label, s.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri, mimeType, language, label);
        }

        public static final class Builder {
            private final Uri uri;
            private String mimeType;
            private String language;
            private String label;

            public Builder(Uri uri) {
                this.uri = uri;
            }

            public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
            public Builder setLanguage(String language) { this.language = language; return this; }
            public Builder setLabel(String label) { this.label = label; return this; }

            public SubtitleConfiguration build() {
                return new SubtitleConfiguration(this);
            }
        }
    }

    public static class ClippingConfiguration {
        public static final ClippingConfiguration UNSET = new Builder().build();

        public final long startPositionMs;
        public final long endPositionMs;

        private ClippingConfiguration(Builder b) {
            startPositionMs = b.startPositionMs;
            endPositionMs = b.endPositionMs;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ClippingConfiguration && ((ClippingConfiguration) o).startPositionMs == startPositionMs
                    && ((ClippingConfiguration) o).endPositionMs == endPositionMs;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(startPositionMs) * 31 + Long.hashCode(endPositionMs);
        }

        public static final class Builder {
            private long startPositionMs;
            private long endPositionMs = C.TIME_END_OF_SOURCE;

            /**
             * Accepts any value, negative ones included; media3's builder throws
             * IllegalArgumentException for a negative start, and for a negative end other than
             * C.TIME_END_OF_SOURCE.
             */
            public Builder setStartPositionMs(long startPositionMs) { this.startPositionMs = startPositionMs; return this; }
            public Builder setEndPositionMs(long endPositionMs) { this.endPositionMs = endPositionMs; return this; }

            public ClippingConfiguration build() {
                return new ClippingConfiguration(this);
            }
        }
    }
}
