// Stand-in for Jetpack Compose (androidx.compose.runtime.internal.AwaiterQueue): only the members the bundled fragments call.
package androidx.compose.runtime.internal;

public class AwaiterQueue<T0> {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AwaiterQueue.a", p); }
    public static class Awaiter<T0> {
    }
}
