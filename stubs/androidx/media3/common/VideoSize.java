// Stand-in for media3's VideoSize: the size of the video being played.
package androidx.media3.common;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height) {
        this(width, height, 1f);
    }

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoSize && ((VideoSize) o).width == width && ((VideoSize) o).height == height
                && ((VideoSize) o).pixelWidthHeightRatio == pixelWidthHeightRatio;
    }

    @Override
    public int hashCode() {
        return (31 * width + height) * 31 + Float.floatToIntBits(pixelWidthHeightRatio);
    }
}
