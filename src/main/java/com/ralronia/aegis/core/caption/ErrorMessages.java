/*
 * Static lookup of error text whose result is never null.
 */
package com.ralronia.aegis.core.caption;

import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;

/**
 * The user-facing message of an error code, in the language that ErrorMessageProvider loaded.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The loaded message of the code's domain, or a plain message naming the code. */
    public static String getMessage(int code) {
        ErrorMessageProvider provider = ErrorMessageProvider.peekInstance();
        if (provider != null) {
            Object info = provider.getErrorMap().get(code);
            // Falls through to the generic text when no provider exists yet, the code has no
            // entry, the entry is not an ErrorInfo, or its message is null. Code 1234 then gives
            // "An error occurred (1234)".
            if (info instanceof ErrorInfo && ((ErrorInfo) info).getMessage() != null) {
                return ((ErrorInfo) info).getMessage();
            }
        }
        return "An error occurred (" + code + ")";
    }
}
