// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutScrollScopeKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("LazyLayoutScrollScopeKt.b", p); }
}
