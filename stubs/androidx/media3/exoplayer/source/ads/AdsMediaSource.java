// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.source.ads.AdsMediaSource): only the members the bundled fragments call.
package androidx.media3.exoplayer.source.ads;

public class AdsMediaSource {
    public static Object y(androidx.media3.exoplayer.source.ads.AdsMediaSource p0) { return standin.FragmentCalls.note("AdsMediaSource.y", p0); }
}
