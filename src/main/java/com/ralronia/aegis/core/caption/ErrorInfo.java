/*
 * Immutable error-table entry set once at construction. Only its message is exposed, and
 * ErrorMessages uses generic text when that message is null.
 */
package com.ralronia.aegis.core.caption;

/**
 * One error code of the error-message table, with its domain and the message of that domain.
 */
public class ErrorInfo {
    private final int code;
    private final String domain;
    private final String message;

    public ErrorInfo(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
