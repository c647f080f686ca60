// Stand-in for AndroidX Navigation (androidx.navigation.internal.NavGraphImpl): only the members the bundled fragments call.
package androidx.navigation.internal;

public class NavGraphImpl {
    public static Object a(androidx.navigation.NavDestination p0) { return standin.FragmentCalls.note("NavGraphImpl.a", p0); }
}
