/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package com.ralronia.aegis.media;

/**
 * Error codes that the SDK treats alike: those worth an automatic retry and a "tap to retry"
 * prompt (network, timeouts and temporary service errors).
 */
public final class ErrorCodes {

    /**
     * Held as Integer values, so Arrays.asList on this array gives a List<Integer> whose contains
     * works with a boxed code.
     */
    public static final Integer[] RETRYABLE_ERROR_CODES = {5110, 5113, 5114, 5123, 5124, 5130, 5133, 5151, 5152, 5153, 6179, 6197, 6198};

    private ErrorCodes() {
    }

    /**
     * The SDK error code of a failed Play Integrity call: 1271 when the device has no Play
     * services, Play Store or integrity API to ask; 1270 for any other failure.
     */
    public static int getPlayIntegrityErrorCode(int statusCode) {
        // Status -2 maps to 1271, while an unlisted status such as -100 maps to 1270.
        switch (statusCode) {
            case -1: // API not available
            case -2: // Play Store not found
            case -6: // Play services not found
                return 1271;
            default:
                return 1270;
        }
    }
}
