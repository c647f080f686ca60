// Stand-in for AndroidX Navigation (androidx.navigation.internal.NavControllerImpl): only the members the bundled fragments call.
package androidx.navigation.internal;

public class NavControllerImpl {
    public static Object e(androidx.navigation.NavBackStackEntry p0) { return standin.FragmentCalls.note("NavControllerImpl.e", p0); }
    public static Object l(androidx.navigation.NavOptionsBuilder p0) { return standin.FragmentCalls.note("NavControllerImpl.l", p0); }
}
