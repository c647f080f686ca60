// Stand-in for media3's KeysExpiredException: the licence keys have expired.
package androidx.media3.exoplayer.drm;

public final class KeysExpiredException extends Exception {
    public KeysExpiredException() {
    }
}
