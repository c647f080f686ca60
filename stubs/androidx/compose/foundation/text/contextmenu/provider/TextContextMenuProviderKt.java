// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.provider;

public class TextContextMenuProviderKt {
    public static Object a() { return standin.FragmentCalls.note("TextContextMenuProviderKt.a"); }
    public static Object b() { return standin.FragmentCalls.note("TextContextMenuProviderKt.b"); }
}
