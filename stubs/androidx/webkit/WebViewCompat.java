// Stand-in for AndroidX WebKit (androidx.webkit.WebViewCompat): only the members the bundled fragments call.
package androidx.webkit;

public class WebViewCompat {
    public static Object a(androidx.webkit.WebViewCompat.WebViewStartUpCallback p0) { return standin.FragmentCalls.note("WebViewCompat.a", p0); }
    public static class WebViewStartUpCallback {
    }
}
