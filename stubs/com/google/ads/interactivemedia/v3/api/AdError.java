// Stand-in for the interactive media ads SDK's AdError: why an ad failed to load or play.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNumber() {
        return errorCode.getErrorNumber();
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    /**
     * Only five codes are defined here; the SDK has many more, such as FAILED_TO_REQUEST_ADS.
     */
    public enum AdErrorCode {
        INTERNAL_ERROR(-1),
        VAST_LOAD_TIMEOUT(301),
        VIDEO_PLAY_ERROR(400),
        INVALID_ARGUMENTS(1101),
        UNKNOWN_ERROR(900);

        private final int errorNumber;

        AdErrorCode(int errorNumber) {
            this.errorNumber = errorNumber;
        }

        public int getErrorNumber() {
            return errorNumber;
        }
    }
}
