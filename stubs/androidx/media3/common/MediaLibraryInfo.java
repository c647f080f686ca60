// Stand-in for media3's MediaLibraryInfo: the version of the media3 stand-ins.
package androidx.media3.common;

public final class MediaLibraryInfo {
    public static final String TAG = "AndroidXMedia3";
    public static final String VERSION = "1.6.0";
    public static final String VERSION_SLASHY = "AndroidXMedia3/1.6.0";
    public static final int VERSION_INT = 1_006_000_300;

    private MediaLibraryInfo() {
    }
}
