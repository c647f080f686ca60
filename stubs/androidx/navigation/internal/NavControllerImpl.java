// Stand-in for AndroidX Navigation (androidx.navigation.internal.NavControllerImpl): only the members the bundled fragments call.
package androidx.navigation.internal;

public class NavControllerImpl {
    public static Object e(androidx.navigation.NavBackStackEntry p0) { return standin.FragmentCalls.note("NavControllerImpl.e", p0); }
    public static Object l(androidx.navigation.NavOptionsBuilder p0) { return standin.FragmentCalls.note("NavControllerImpl.l", p0); }
    public static Object a(java.lang.String p0, java.lang.String p1) { return standin.FragmentCalls.note("NavControllerImpl.a", p0, p1); }
    public static Object c(java.lang.String p0, java.lang.String p1) { return standin.FragmentCalls.note("NavControllerImpl.c", p0, p1); }
    public static Object h(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("NavControllerImpl.h", p0); }
}
