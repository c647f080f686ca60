// Stand-in for media3's MediaCodecSelector: lists the device's decoders for a MIME type through the
// platform MediaCodecList.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public interface MediaCodecSelector {
    /**
     * The tunneling flag is ignored here, unlike media3, whose default selector returns only
     * decoders that support tunneled playback when it is set.
     */
    MediaCodecSelector DEFAULT = (mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
        List<MediaCodecInfo> infos = new ArrayList<>();
        for (android.media.MediaCodecInfo codec : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (codec.isEncoder()) {
                continue;
            }
            for (String type : codec.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                android.media.MediaCodecInfo.CodecCapabilities caps = codec.getCapabilitiesForType(type);
                boolean secure = caps.isFeatureSupported(
                        android.media.MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                if (!requiresSecureDecoder || secure) {
                    infos.add(new MediaCodecInfo(codec.getName(), mimeType, secure, caps));
                }
            }
        }
        return infos;
    };

    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
                                         boolean requiresTunnelingDecoder) throws DecoderQueryException;

    class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }
}
