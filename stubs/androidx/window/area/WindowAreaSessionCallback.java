// Stand-in for AndroidX WindowManager (androidx.window.area.WindowAreaSessionCallback): only the members the bundled fragments call.
package androidx.window.area;

public class WindowAreaSessionCallback {
}
