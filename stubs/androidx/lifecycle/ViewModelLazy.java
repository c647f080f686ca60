// Stand-in for AndroidX Lifecycle (androidx.lifecycle.ViewModelLazy): only the members the bundled fragments call.
package androidx.lifecycle;

public class ViewModelLazy {
    public static Object a() { return standin.FragmentCalls.note("ViewModelLazy.a"); }
}
