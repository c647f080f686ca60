// Stand-in for AndroidX Navigation (androidx.navigation.internal.NavBackStackEntryImpl): only the members the bundled fragments call.
package androidx.navigation.internal;

public class NavBackStackEntryImpl {
    public static Object c() { return standin.FragmentCalls.note("NavBackStackEntryImpl.c"); }
    public static Object b() { return standin.FragmentCalls.note("NavBackStackEntryImpl.b"); }
}
