// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.smoothstreaming.SsMediaSource): only the members the bundled fragments call.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public static Object n(androidx.media3.exoplayer.smoothstreaming.SsMediaSource p0) { return standin.FragmentCalls.note("SsMediaSource.n", p0); }
}
