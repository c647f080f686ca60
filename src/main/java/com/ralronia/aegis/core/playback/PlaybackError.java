/*
 * A serializable error value that carries the code twice, as code and as errorCode. Because
 * loadError is transient it is dropped on serialization, so a deserialized copy has a null
 * loadError.
 */
package com.ralronia.aegis.core.playback;

import java.io.Serializable;

/**
 * An SDK error code with its message and the load failure behind it.
 */
public class PlaybackError implements Serializable {

    public final int code;
    public final int errorCode;
    public final String message;
    public final transient LoadError loadError;

    public PlaybackError(int code, String message, LoadError loadError) {
        this.code = code;
        this.errorCode = code;
        this.message = message;
        this.loadError = loadError;
    }

    @Override
    public String toString() {
        return "PlaybackError{" + code + ", " + message + "}";
    }
}
