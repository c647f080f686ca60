// Stand-in for media3's MediaCodecInfo: one decoder of the device, asked through MediaCodecInfo of
// the platform.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;

import androidx.media3.common.Format;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean secure;
    private final CodecCapabilities capabilities;

    MediaCodecInfo(String name, String mimeType, boolean secure, CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.secure = secure;
        this.capabilities = capabilities;
    }

    public boolean isFormatSupported(Format format) {
        if (format.sampleMimeType != null && !format.sampleMimeType.equals(mimeType)) {
            return false;
        }
        if (format.width <= 0 || format.height <= 0) {
            return true;
        }
        return isVideoSizeAndRateSupportedV21(format.width, format.height, format.frameRate);
    }

    public boolean isVideoSizeAndRateSupportedV21(int width, int height, float frameRate) {
        VideoCapabilities video = capabilities == null ? null : capabilities.getVideoCapabilities();
        // Missing capabilities count as supported here, unlike media3, which returns false when
        // the capabilities or video capabilities are null.
        if (video == null) {
            return true;
        }
        return frameRate > 0 ? video.areSizeAndRateSupported(width, height, frameRate) : video.isSizeSupported(width, height);
    }
}
