// Stand-in for media3's MimeTypes: the MIME type names the project uses and the track type of each.
package androidx.media3.common;

public final class MimeTypes {
    public static final String APPLICATION_MPD = "application/dash+xml";
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String VIDEO_UNKNOWN = "video/x-unknown";
    public static final String APPLICATION_SS = "application/vnd.ms-sstr+xml";
    public static final String TEXT_VTT = "text/vtt";
    public static final String APPLICATION_TTML = "application/ttml+xml";
    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_H264 = "video/avc";
    public static final String AUDIO_MP4 = "audio/mp4";
    public static final String AUDIO_AAC = "audio/mp4a-latm";

    private MimeTypes() {}

    /** Track type of a sample or container MIME type; text for subtitle formats. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return C.TRACK_TYPE_UNKNOWN;
        }
        if (mimeType.startsWith("video/")) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio/")) {
            return C.TRACK_TYPE_AUDIO;
        }
        // Counts "application/mp4" as text and anything under "image/" as unknown; media3's
        // getTrackType gives unknown for the first and an image track type for the second.
        if (mimeType.startsWith("text/") || mimeType.equals(APPLICATION_TTML) || mimeType.contains("cea-608")
                || mimeType.contains("subrip") || mimeType.equals("application/mp4") ) {
            return C.TRACK_TYPE_TEXT;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    /** The first video (or audio) sample MIME type named in an RFC 6381 codecs string. */
    public static String getMediaMimeType(String codec) {
        if (codec == null) {
            return null;
        }
        String c = codec.trim().toLowerCase();
        if (c.startsWith("avc")) return VIDEO_H264;
        if (c.startsWith("hev") || c.startsWith("hvc")) return "video/hevc";
        if (c.startsWith("vp9") || c.startsWith("vp09")) return "video/x-vnd.on2.vp9";
        if (c.startsWith("av01")) return "video/av01";
        // Every codec that starts with mp4a maps to AAC here, and codecs not listed give null;
        // media3 picks from the object type after mp4a and knows more codecs.
        if (c.startsWith("mp4a")) return AUDIO_AAC;
        if (c.startsWith("ac-3")) return "audio/ac3";
        if (c.startsWith("ec-3")) return "audio/eac3";
        if (c.startsWith("opus")) return "audio/opus";
        if (c.startsWith("wvtt")) return TEXT_VTT;
        if (c.startsWith("stpp")) return APPLICATION_TTML;
        return null;
    }
}
