// Stand-in for Jetpack Compose (androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt): only the members the bundled fragments call.
package androidx.compose.ui.text.platform.extensions;

public class SpannableExtensions_androidKt {
    public static Object a(android.text.Spannable p0, kotlin.jvm.functions.Function4 p1, androidx.compose.ui.text.SpanStyle p2, java.lang.Integer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("SpannableExtensions_androidKt.a", p0, p1, p2, p3, p4); }
}
