// Stand-in for media3's SessionResult: the result code of a session command.
package androidx.media3.session;

import android.os.Bundle;

public final class SessionResult {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_UNKNOWN = -1;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public final int resultCode;
    public final Bundle extras;

    public SessionResult(int resultCode) {
        this(resultCode, Bundle.EMPTY);
    }

    /**
     * Media3 also records completionTimeMs from elapsed realtime; this stub keeps no time.
     */
    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
