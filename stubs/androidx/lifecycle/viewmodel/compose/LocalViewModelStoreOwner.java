// Stand-in for AndroidX Lifecycle (androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner): only the members the bundled fragments call.
package androidx.lifecycle.viewmodel.compose;

public class LocalViewModelStoreOwner {
    public static Object a() { return standin.FragmentCalls.note("LocalViewModelStoreOwner.a"); }
}
