// Stand-in for media3's DefaultRenderersFactory: keeps the renderer settings it is given.
package androidx.media3.exoplayer;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    private int extensionRendererMode = EXTENSION_RENDERER_MODE_OFF;
    private boolean enableDecoderFallback;

    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
        return this;
    }

    /**
     * Returns without setting anything; media3 turns on asynchronous queueing for its MediaCodec
     * renderers.
     */
    public DefaultRenderersFactory forceEnableMediaCodecAsynchronousQueueing() {
        return this;
    }

    public DefaultRenderersFactory setEnableDecoderFallback(boolean enableDecoderFallback) {
        this.enableDecoderFallback = enableDecoderFallback;
        return this;
    }
}
