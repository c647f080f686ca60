/* Stand-in for Play Integrity (not served): an integrity call that failed, with its error code. */
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;

public class StandardIntegrityException extends ApiException {
    public static final int PLAY_SERVICES_NOT_FOUND = -6;

    public StandardIntegrityException(int errorCode, String message) {
        super(errorCode, message);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
