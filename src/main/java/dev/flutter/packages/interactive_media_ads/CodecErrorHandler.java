/*
 * Adapts codec callbacks to Kotlin's Function1: invoke casts its argument to Result, then hands
 * the stored target and that result to one of four static codec methods chosen by kind. A
 * non-Result argument fails the cast before any branch runs.
 */
package dev.flutter.packages.interactive_media_ads;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class CodecErrorHandler implements Function1 {
    public final int kind;
    public final Object target;

    public CodecErrorHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Kinds 0 to 2 have their own branches; 3 and any other value reach the default branch.
        switch (this.kind) {
            case 0:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.b(this.target, result);
            case 1:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.n(this.target, result);
            case 2:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.a(this.target, result);
            default:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.k(this.target, result);
        }
    }
}
