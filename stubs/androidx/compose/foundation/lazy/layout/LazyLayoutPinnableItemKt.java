// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutPinnableItemKt {
    public static Object b(java.lang.Object p0, int p1, androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList p2, kotlin.jvm.functions.Function2 p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("LazyLayoutPinnableItemKt.b", p0, p1, p2, p3, p4, p5, p6); }
}
