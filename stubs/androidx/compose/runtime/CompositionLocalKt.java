// Stand-in for Jetpack Compose (androidx.compose.runtime.CompositionLocalKt): only the members the bundled fragments call.
package androidx.compose.runtime;

/**
 * All three methods return what standin.FragmentCalls.note gives for their name and arguments.
 */
public class CompositionLocalKt {
    public static Object a(androidx.compose.runtime.ProvidedValue p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("CompositionLocalKt.a", p0, p1, p2, p3, p4); }
    public static Object c(androidx.compose.runtime.ProvidedValue[] p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("CompositionLocalKt.c", p0, p1, p2, p3, p4); }
    public static Object b(androidx.compose.runtime.CompositionLocalContext p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("CompositionLocalKt.b", p0, p1, p2, p3, p4); }
}
