package com.ralronia.aegis.media;

/**
 * Error codes that the SDK treats alike: those worth an automatic retry and a "tap to retry"
 * prompt (network, timeouts and temporary service errors).
 */
public final class ErrorCodes {

    public static final Integer[] RETRYABLE_ERROR_CODES = {5110, 5113, 5114, 5123, 5124, 5130, 5133, 5151, 5152, 5153, 6179, 6197, 6198};

    private ErrorCodes() {
    }
}
