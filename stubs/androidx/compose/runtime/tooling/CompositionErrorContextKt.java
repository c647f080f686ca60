// Stand-in for Jetpack Compose (androidx.compose.runtime.tooling.CompositionErrorContextKt): only the members the bundled fragments call.
package androidx.compose.runtime.tooling;

public class CompositionErrorContextKt {
    public static Object a() { return standin.FragmentCalls.note("CompositionErrorContextKt.a"); }
}
