// Stand-in for AndroidX Navigation (androidx.navigation.internal.NavDestinationImpl): only the members the bundled fragments call.
package androidx.navigation.internal;

public class NavDestinationImpl {
    public static boolean d(androidx.navigation.NavDeepLink p0, java.lang.String p1) { standin.FragmentCalls.note("NavDestinationImpl.d", p0, p1); return false; }
    public static Object c(androidx.navigation.NavDeepLink p0, java.lang.String p1) { return standin.FragmentCalls.note("NavDestinationImpl.c", p0, p1); }
    public static Object b(java.lang.String p0) { return standin.FragmentCalls.note("NavDestinationImpl.b", p0); }
}
