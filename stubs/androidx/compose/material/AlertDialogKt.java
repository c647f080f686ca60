// Stand-in for Jetpack Compose (androidx.compose.material.AlertDialogKt): only the members the bundled fragments call.
package androidx.compose.material;

public class AlertDialogKt {
    public static Object e(androidx.compose.foundation.layout.ColumnScope p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("AlertDialogKt.e", p0, p1, p2, p3, p4, p5); }
}
