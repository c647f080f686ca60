/*
 * The exception is unchecked, so callers need no throws clause, and the JSON parsing error stays
 * attached as its cause.
 */
package com.ralronia.aegis.core.caption;

/**
 * Thrown by {@link MetaParser} for metadata that is not a JSON object of the expected shape.
 */
public class MetaParseException extends RuntimeException {
    public MetaParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
