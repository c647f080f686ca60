// Stand-in for media3's ExoPlaybackException: a playback error from a source, a renderer or elsewhere.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

import java.io.IOException;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause, int errorCode) {
        // The message is the cause's own, where media3 builds one from the type, such as "Source
        // error".
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_SOURCE, cause, errorCode);
    }

    public static ExoPlaybackException createForRenderer(Exception cause, int errorCode) {
        return new ExoPlaybackException(TYPE_RENDERER, cause, errorCode);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause, errorCode);
    }

    public IOException getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException();
        }
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        if (type != TYPE_RENDERER) {
            throw new IllegalStateException();
        }
        return (Exception) getCause();
    }

    public RuntimeException getUnexpectedException() {
        if (type != TYPE_UNEXPECTED) {
            throw new IllegalStateException();
        }
        return (RuntimeException) getCause();
    }
}
