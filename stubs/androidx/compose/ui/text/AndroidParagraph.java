// Stand-in for androidx.compose.ui.text.AndroidParagraph (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.ui.text;

public class AndroidParagraph {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AndroidParagraph.a", p); }
}
