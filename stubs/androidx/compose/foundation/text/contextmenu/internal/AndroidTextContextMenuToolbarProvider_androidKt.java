// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.internal;

public class AndroidTextContextMenuToolbarProvider_androidKt {
    public static Object b(androidx.compose.ui.Modifier p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function2 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("AndroidTextContextMenuToolbarProvider_androidKt.b", p0, p1, p2, p3, p4, p5, p6); }
}
