// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.provider;

/**
 * Methods just forward name and arguments to standin.FragmentCalls.note; no library work runs.
 */
public class BasicTextContextMenuProviderKt {
    public static Object f(androidx.compose.runtime.ProvidableCompositionLocal p0, kotlin.jvm.functions.Function5 p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("BasicTextContextMenuProviderKt.f", p0, p1, p2, p3, p4, p5); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("BasicTextContextMenuProviderKt.c", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("BasicTextContextMenuProviderKt.a", p); }
}
