// Stand-in for AndroidX Lifecycle (androidx.lifecycle.compose.LifecycleEffectKt): only the members the bundled fragments call.
package androidx.lifecycle.compose;

/**
 * Each method only passes a label and its arguments to FragmentCalls.note and returns that call's
 * result.
 */
public class LifecycleEffectKt {
    public static Object a(androidx.lifecycle.LifecycleOwner p0, androidx.lifecycle.compose.LifecycleResumePauseEffectScope p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("LifecycleEffectKt.a", p0, p1, p2, p3, p4, p5); }
    public static Object f(androidx.lifecycle.LifecycleOwner p0, androidx.lifecycle.compose.LifecycleStartStopEffectScope p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("LifecycleEffectKt.f", p0, p1, p2, p3, p4, p5); }
    public static Object q(androidx.lifecycle.Lifecycle.Event p0, androidx.lifecycle.LifecycleOwner p1, kotlin.jvm.functions.Function0 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("LifecycleEffectKt.q", p0, p1, p2, p3, p4, p5, p6); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("LifecycleEffectKt.o", p); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("LifecycleEffectKt.p", p); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("LifecycleEffectKt.l", p); }
}
