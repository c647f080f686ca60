// Stand-in for AndroidX Lifecycle (androidx.lifecycle.Transformations): only the members the bundled fragments call.
package androidx.lifecycle;

public class Transformations {
    public static Object a(Object... p) { return standin.FragmentCalls.note("Transformations.a", p); }
}
