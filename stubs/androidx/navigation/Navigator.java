// Stand-in for AndroidX Navigation (androidx.navigation.Navigator): only the members the bundled fragments call.
package androidx.navigation;

public class Navigator<T0> {
    public static Object b(Object... p) { return standin.FragmentCalls.note("Navigator.b", p); }
    public static class Extras {
    }
}
