// Stand-in for media3's PlaybackException: an error reported by a player.
package androidx.media3.common;

import android.os.SystemClock;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001;
    public static final int ERROR_CODE_IO_BAD_HTTP_STATUS = 2004;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;
    public static final int ERROR_CODE_PARSING_MANIFEST_MALFORMED = 3002;
    public static final int ERROR_CODE_DRM_UNSPECIFIED = 6000;
    public static final int ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED = 6004;

    public final int errorCode;
    public final long timestampMs;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
        this.timestampMs = SystemClock.elapsedRealtime();
    }

    public String getErrorCodeName() {
        // Returns the code's number as text, e.g. "2001"; media3 returns the constant's name, such
        // as "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED".
        return Integer.toString(errorCode);
    }
}
