// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.internal;

/**
 * Forwards its name and arguments to standin.FragmentCalls.note, doing no library work.
 */
public class DefaultTextContextMenuDropdownProvider_androidKt {
    public static Object d(androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession p0, androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("DefaultTextContextMenuDropdownProvider_androidKt.d", p0, p1, p2, p3, p4, p5); }
}
