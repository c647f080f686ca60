// Stand-in for media3's RenderersFactory: the decoders a player or download helper uses.
package androidx.media3.exoplayer;

/**
 * Declares no methods, unlike media3's, which declares createRenderers.
 */
public interface RenderersFactory {
}
