// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutKt {
    public static Object c(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.Modifier p1, androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("LazyLayoutKt.c", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object d(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.Modifier p1, androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState p2, androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("LazyLayoutKt.d", p0, p1, p2, p3, p4, p5, p6, p7); }
}
