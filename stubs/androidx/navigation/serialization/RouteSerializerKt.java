// Stand-in for AndroidX Navigation (androidx.navigation.serialization.RouteSerializerKt): only the members the bundled fragments call.
package androidx.navigation.serialization;

public class RouteSerializerKt {
    public static Object d(androidx.navigation.serialization.RouteBuilder p0, java.lang.Integer p1, java.lang.String p2, androidx.navigation.NavType p3) { return standin.FragmentCalls.note("RouteSerializerKt.d", p0, p1, p2, p3); }
    public static Object a(java.util.Map p0, androidx.navigation.serialization.RouteBuilder p1, java.lang.Integer p2, java.lang.String p3, androidx.navigation.NavType p4) { return standin.FragmentCalls.note("RouteSerializerKt.a", p0, p1, p2, p3, p4); }
}
