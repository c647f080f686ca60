/*
 * Function0 whose invoke returns whatever InteractiveMediaAdsLibraryPigeonInstanceManagerApi.b
 * yields on each call, without caching it here.
 */
package dev.flutter.packages.interactive_media_ads;

import kotlin.jvm.functions.Function0;

public final class InstanceManagerSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InteractiveMediaAdsLibraryPigeonInstanceManagerApi.b();
    }
}
