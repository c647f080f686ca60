// Stand-in for Jetpack Compose (androidx.compose.runtime.MovableContentKt): only the members the bundled fragments call.
package androidx.compose.runtime;

public class MovableContentKt {
    public static Object k(kotlin.jvm.functions.Function4 p0, kotlin.Pair p1, androidx.compose.runtime.Composer p2, int p3) { return standin.FragmentCalls.note("MovableContentKt.k", p0, p1, p2, p3); }
    public static Object a(kotlin.jvm.functions.Function4 p0, kotlin.Pair p1, androidx.compose.runtime.Composer p2, int p3) { return standin.FragmentCalls.note("MovableContentKt.a", p0, p1, p2, p3); }
}
