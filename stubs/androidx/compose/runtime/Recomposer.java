// Stand-in for Jetpack Compose (androidx.compose.runtime.Recomposer): only the members the bundled fragments call.
package androidx.compose.runtime;

public class Recomposer {
    public static Object g(Object... p) { return standin.FragmentCalls.note("Recomposer.g", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("Recomposer.b", p); }
}
