// Stand-in for AndroidX WindowManager (androidx.window.area.WindowAreaControllerImpl): only the members the bundled fragments call.
package androidx.window.area;

public class WindowAreaControllerImpl {
    public static Object c(androidx.window.area.WindowAreaPresentationSessionCallback p0) { return standin.FragmentCalls.note("WindowAreaControllerImpl.c", p0); }
    public static Object b(androidx.window.area.WindowAreaSessionCallback p0) { return standin.FragmentCalls.note("WindowAreaControllerImpl.b", p0); }
    public static class RearDisplaySessionConsumer {
        public static Object b(androidx.window.area.WindowAreaControllerImpl.RearDisplaySessionConsumer p0) { return standin.FragmentCalls.note("WindowAreaControllerImpl.RearDisplaySessionConsumer.b", p0); }
    }
}
