// Stand-in for AndroidX NavigationEvent (androidx.navigationevent.compose.NavigationEventHandlerKt): only the members the bundled fragments call.
package androidx.navigationevent.compose;

public class NavigationEventHandlerKt {
    public static Object q() { return standin.FragmentCalls.note("NavigationEventHandlerKt.q"); }
    public static Object a() { return standin.FragmentCalls.note("NavigationEventHandlerKt.a"); }
    public static Object o() { return standin.FragmentCalls.note("NavigationEventHandlerKt.o"); }
    public static Object l() { return standin.FragmentCalls.note("NavigationEventHandlerKt.l"); }
    public static Object i() { return standin.FragmentCalls.note("NavigationEventHandlerKt.i"); }
    public static Object p() { return standin.FragmentCalls.note("NavigationEventHandlerKt.p"); }
    public static Object d() { return standin.FragmentCalls.note("NavigationEventHandlerKt.d"); }
    public static Object g() { return standin.FragmentCalls.note("NavigationEventHandlerKt.g"); }
    public static Object f() { return standin.FragmentCalls.note("NavigationEventHandlerKt.f"); }
    public static Object h() { return standin.FragmentCalls.note("NavigationEventHandlerKt.h"); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("NavigationEventHandlerKt.b", p); }
}
