// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.LazyListItemProviderKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy;

public class LazyListItemProviderKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("LazyListItemProviderKt.b", p); }
}
