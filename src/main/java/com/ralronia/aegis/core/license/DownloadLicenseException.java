/*
 * Carries the three failure details of an offline licence fetch as public final fields, next to
 * the message and the cause passed to Exception.
 */
package com.ralronia.aegis.core.license;

/**
 * An offline licence could not be fetched: the SDK's error code, the HTTP status (or a sub code,
 * -1 when none) and a message.
 */
public class DownloadLicenseException extends Exception {
    public final int errorCode;
    public final int httpStatus;
    public final String errorMessage;

    public DownloadLicenseException(int errorCode, int httpStatus, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.httpStatus = httpStatus;
        // Holds the same text as getMessage(), kept as a field so callers can read all three
        // details alike.
        this.errorMessage = errorMessage;
    }
}
