// Stand-in for Jetpack Compose (androidx.compose.runtime.internal.ComposableLambdaNImpl): only the members the bundled fragments call.
package androidx.compose.runtime.internal;

public class ComposableLambdaNImpl {
    public static Object a(java.lang.Object[] p0, int p1, androidx.compose.runtime.internal.ComposableLambdaNImpl p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ComposableLambdaNImpl.a", p0, p1, p2, p3, p4); }
}
