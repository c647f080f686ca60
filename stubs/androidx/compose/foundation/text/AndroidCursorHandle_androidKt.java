// Stand-in for Jetpack Compose (androidx.compose.foundation.text.AndroidCursorHandle_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text;

public class AndroidCursorHandle_androidKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AndroidCursorHandle_androidKt.a", p); }
}
