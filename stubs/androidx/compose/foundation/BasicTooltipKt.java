// Stand-in for Jetpack Compose (androidx.compose.foundation.BasicTooltipKt): only the members the bundled fragments call.
package androidx.compose.foundation;

public class BasicTooltipKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("BasicTooltipKt.a", p); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("BasicTooltipKt.c", p); }
}
