package dev.flutter.packages.interactive_media_ads;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * Stateless Function1 that casts its argument to Result and passes it to one of fourteen static
 * result handlers on the listener, video ad player and video view proxies, chosen by kind.
 */
public final class ResultCallbackHandler implements Function1 {
    /**
     * 0 through 12 select their own handlers; 13 and any other value go to VideoViewProxyApi.e.
     */
    public final int kind;

    public ResultCallbackHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        switch (this.kind) {
            case 0:
                return AdErrorListenerProxyApi.AdErrorListenerImpl.a(result);
            case 1:
                return AdEventListenerProxyApi.AdEventListenerImpl.a(result);
            case 2:
                return AdsLoadedListenerProxyApi.AdsLoadedListenerImpl.b(result);
            case 3:
                return CompanionAdSlotClickListenerProxyApi.ClickListenerImpl.b(result);
            case 4:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.h(result);
            case 5:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.j(result);
            case 6:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.i(result);
            case 7:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.a(result);
            case 8:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.d(result);
            case 9:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.c(result);
            case 10:
                return VideoAdPlayerProxyApi.VideoAdPlayerImpl.f(result);
            case 11:
                return VideoViewProxyApi.f(result);
            case 12:
                return VideoViewProxyApi.h(result);
            default:
                return VideoViewProxyApi.e(result);
        }
    }
}
