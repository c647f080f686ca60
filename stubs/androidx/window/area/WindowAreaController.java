// Stand-in for AndroidX WindowManager (androidx.window.area.WindowAreaController): only the members the bundled fragments call.
package androidx.window.area;

public class WindowAreaController {
    public static Object a() { return standin.FragmentCalls.note("WindowAreaController.a"); }
}
