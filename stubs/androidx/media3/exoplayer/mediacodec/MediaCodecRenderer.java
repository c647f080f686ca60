// Stand-in for media3's MediaCodecRenderer: only its decoder initialization error.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public abstract class MediaCodecRenderer {
    public static class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;

        /**
         * Media3's constructors also take an error code or codec info; this stub takes neither.
         */
        public DecoderInitializationException(Format format, Throwable cause, boolean secureDecoderRequired) {
            super("Decoder init failed: " + format, cause);
            this.mimeType = format == null ? null : format.sampleMimeType;
            this.secureDecoderRequired = secureDecoderRequired;
        }
    }
}
