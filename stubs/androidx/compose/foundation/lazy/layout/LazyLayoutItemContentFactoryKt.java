// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutItemContentFactoryKt {
    public static Object a(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider p0, java.lang.Object p1, int p2, java.lang.Object p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("LazyLayoutItemContentFactoryKt.a", p0, p1, p2, p3, p4, p5, p6); }
    public static Object b(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider p0, int p1, java.lang.Object p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("LazyLayoutItemContentFactoryKt.b", p0, p1, p2, p3, p4); }
}
