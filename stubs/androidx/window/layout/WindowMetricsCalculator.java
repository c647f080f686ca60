// Stand-in for AndroidX WindowManager (androidx.window.layout.WindowMetricsCalculator): only the members the bundled fragments call.
package androidx.window.layout;

public class WindowMetricsCalculator {
    public static final WindowMetricsCalculator.Companion Companion = new WindowMetricsCalculator.Companion();
    public static class Companion {
        public static Object b(androidx.window.layout.WindowMetricsCalculator p0) { return standin.FragmentCalls.note("WindowMetricsCalculator.Companion.b", p0); }
        public static Object a(androidx.window.layout.WindowMetricsCalculator p0) { return standin.FragmentCalls.note("WindowMetricsCalculator.Companion.a", p0); }
    }
}
