// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector): only the members the bundled fragments call.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public static Object R(androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector p0) { return standin.FragmentCalls.note("DefaultAnalyticsCollector.R", p0); }
}
