// Stand-in for AndroidX WindowManager (androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0): only the members the bundled fragments call.
package androidx.window.layout.adapter.extensions;

public class ExtensionWindowBackendApi0 {
    public static Object a(androidx.core.util.Consumer p0) { return standin.FragmentCalls.note("ExtensionWindowBackendApi0.a", p0); }
}
