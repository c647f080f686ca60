// Stand-in for media3's LoadControl: how far ahead of the position the player buffers.
package androidx.media3.exoplayer;

/**
 * Declares no methods, unlike media3's LoadControl, which decides when to load and start playback.
 */
public interface LoadControl {
}
