// Stand-in for media3's Format: the properties of one track of a stream.
package androidx.media3.common;

import java.util.Objects;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final DrmInitData drmInitData;

    private Format(Builder b) {
        id = b.id;
        label = b.label;
        language = b.language;
        selectionFlags = b.selectionFlags;
        bitrate = b.bitrate;
        codecs = b.codecs;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        width = b.width;
        height = b.height;
        frameRate = b.frameRate;
        channelCount = b.channelCount;
        drmInitData = b.drmInitData;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.id = id;
        b.label = label;
        b.language = language;
        b.selectionFlags = selectionFlags;
        b.bitrate = bitrate;
        b.codecs = codecs;
        b.containerMimeType = containerMimeType;
        b.sampleMimeType = sampleMimeType;
        b.width = width;
        b.height = height;
        b.frameRate = frameRate;
        b.channelCount = channelCount;
        b.drmInitData = drmInitData;
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Format)) {
            return false;
        }
        Format f = (Format) o;
        // Compares only these eight fields. The real equals also weighs the others, such as
        // selectionFlags, frameRate, channelCount and drmInitData.
        return bitrate == f.bitrate && width == f.width && height == f.height && Objects.equals(id, f.id)
                && Objects.equals(label, f.label) && Objects.equals(language, f.language)
                && Objects.equals(sampleMimeType, f.sampleMimeType) && Objects.equals(codecs, f.codecs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, language, bitrate, width, height, sampleMimeType, codecs);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + label + ", " + sampleMimeType + ", " + codecs + ", " + bitrate + ", "
                + language + ", [" + width + ", " + height + "])";
    }

    public static final class Builder {
        private String id;
        private String label;
        private String language;
        private int selectionFlags;
        private int bitrate = NO_VALUE;
        private String codecs;
        private String containerMimeType;
        private String sampleMimeType;
        private int width = NO_VALUE;
        private int height = NO_VALUE;
        private float frameRate = NO_VALUE;
        private int channelCount = NO_VALUE;
        private DrmInitData drmInitData;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setLabel(String label) { this.label = label; return this; }
        public Builder setLanguage(String language) { this.language = language; return this; }
        public Builder setSelectionFlags(int selectionFlags) { this.selectionFlags = selectionFlags; return this; }
        public Builder setAverageBitrate(int bitrate) { this.bitrate = bitrate; return this; }
        /**
         * Both bitrate setters write the one field, so the later call wins. For example,
         * setPeakBitrate(500) then setAverageBitrate(300) leaves 300, where the real Format keeps
         * both and reports the peak, 500.
         */
        public Builder setPeakBitrate(int bitrate) { this.bitrate = bitrate; return this; }
        public Builder setCodecs(String codecs) { this.codecs = codecs; return this; }
        public Builder setContainerMimeType(String mimeType) { this.containerMimeType = mimeType; return this; }
        public Builder setSampleMimeType(String mimeType) { this.sampleMimeType = mimeType; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setFrameRate(float frameRate) { this.frameRate = frameRate; return this; }
        public Builder setChannelCount(int channelCount) { this.channelCount = channelCount; return this; }
        public Builder setDrmInitData(DrmInitData drmInitData) { this.drmInitData = drmInitData; return this; }

        public Format build() {
            return new Format(this);
        }
    }
}
