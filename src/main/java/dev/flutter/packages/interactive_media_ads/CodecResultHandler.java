/*
 * Adapts many codec completion callbacks to a single Function1 type. The constructor stores a kind
 * code and an untyped target, and invoke casts its argument to Result before passing target and
 * result to one of thirty static methods on the proxy API base codec. The kind numbers follow no
 * order in the target method names, so they must match exactly the codes used wherever these
 * handlers are created. Renumbering a case would silently send results to a different method
 * without causing any compile error.
 */
package dev.flutter.packages.interactive_media_ads;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class CodecResultHandler implements Function1 {
    /**
     * Values 0 through 28 each map to a distinct method; 29 and any other value, including
     * negatives, fall to the default branch.
     */
    public final int kind;
    /**
     * Passed through without being inspected here, so its required type is set entirely by the
     * codec method that the kind selects.
     */
    public final Object target;

    public CodecResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a wrong argument type throws a ClassCastException
        // whatever the kind is.
        Result result = (Result) obj;
        switch (this.kind) {
            case 0:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.x(this.target, result);
            case 1:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.p(this.target, result);
            case 2:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.E(this.target, result);
            case 3:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.j(this.target, result);
            case 4:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.o(this.target, result);
            case 5:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.c(this.target, result);
            case 6:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.q(this.target, result);
            case 7:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.z(this.target, result);
            case 8:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.t(this.target, result);
            case 9:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.u(this.target, result);
            case 10:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.i(this.target, result);
            case 11:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.d(this.target, result);
            case 12:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.A(this.target, result);
            case 13:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.w(this.target, result);
            case 14:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.s(this.target, result);
            case 15:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.v(this.target, result);
            case 16:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.e(this.target, result);
            case 17:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.H(this.target, result);
            case 18:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.F(this.target, result);
            case 19:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.m(this.target, result);
            case 20:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.l(this.target, result);
            case 21:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.D(this.target, result);
            case 22:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.f(this.target, result);
            case 23:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.B(this.target, result);
            case 24:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.g(this.target, result);
            case 25:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.h(this.target, result);
            case 26:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.C(this.target, result);
            case 27:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.G(this.target, result);
            case 28:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.y(this.target, result);
            default:
                return InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec.r(this.target, result);
        }
    }
}
