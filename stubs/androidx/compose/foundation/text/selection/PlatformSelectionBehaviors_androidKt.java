// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

/**
 * Both methods just report the call to standin.FragmentCalls.note, nothing more.
 */
public class PlatformSelectionBehaviors_androidKt {
    public static Object a() { return standin.FragmentCalls.note("PlatformSelectionBehaviors_androidKt.a"); }
    public static Object b(kotlin.coroutines.CoroutineContext p0, android.content.Context p1, androidx.compose.foundation.text.selection.SelectedTextType p2, androidx.compose.ui.text.intl.LocaleList p3) { return standin.FragmentCalls.note("PlatformSelectionBehaviors_androidKt.b", p0, p1, p2, p3); }
}
