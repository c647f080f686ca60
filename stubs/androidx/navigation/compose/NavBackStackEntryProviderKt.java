// Stand-in for AndroidX Navigation (androidx.navigation.compose.NavBackStackEntryProviderKt): only the members the bundled fragments call.
package androidx.navigation.compose;

public class NavBackStackEntryProviderKt {
    public static Object c(androidx.navigation.NavBackStackEntry p0, androidx.compose.runtime.saveable.SaveableStateHolder p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("NavBackStackEntryProviderKt.c", p0, p1, p2, p3, p4, p5); }
    public static Object b(androidx.compose.runtime.saveable.SaveableStateHolder p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("NavBackStackEntryProviderKt.b", p0, p1, p2, p3, p4); }
}
