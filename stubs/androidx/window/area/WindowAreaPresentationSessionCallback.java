// Stand-in for AndroidX WindowManager (androidx.window.area.WindowAreaPresentationSessionCallback): only the members the bundled fragments call.
package androidx.window.area;

public class WindowAreaPresentationSessionCallback {
}
