// Stand-in for AndroidX Navigation (androidx.navigation.NavController): only the members the bundled fragments call.
package androidx.navigation;

public class NavController {
    public static Object c(Object... p) { return standin.FragmentCalls.note("NavController.c", p); }
}
