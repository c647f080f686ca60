// Stand-in for Jetpack Compose (androidx.compose.ui.text.input.TextInputServiceAndroid): only the members the bundled fragments call.
package androidx.compose.ui.text.input;

public class TextInputServiceAndroid {
    public static Object a(androidx.compose.ui.text.input.TextInputServiceAndroid p0) { return standin.FragmentCalls.note("TextInputServiceAndroid.a", p0); }
}
