// Stand-in for AndroidX WindowManager (androidx.window.embedding.SafeActivityEmbeddingComponentProvider): only the members the bundled fragments call.
package androidx.window.embedding;

public class SafeActivityEmbeddingComponentProvider {
    public static boolean I() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.I"); return false; }
    public static boolean i() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.i"); return false; }
    public static boolean j() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.j"); return false; }
    public static boolean O() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.O"); return false; }
    public static boolean k() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.k"); return false; }
    public static boolean h() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.h"); return false; }
    public static boolean N() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.N"); return false; }
    public static boolean S() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.S"); return false; }
    public static boolean f0() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.f0"); return false; }
    public static boolean V() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.V"); return false; }
    public static boolean H() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.H"); return false; }
    public static boolean g() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.g"); return false; }
    public static boolean x() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.x"); return false; }
    public static boolean e0() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.e0"); return false; }
    public static boolean t() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.t"); return false; }
    public static boolean R() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.R"); return false; }
    public static boolean d0() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.d0"); return false; }
    public static boolean b0() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.b0"); return false; }
    public static boolean y() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.y"); return false; }
    public static boolean c() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.c"); return false; }
    public static boolean u() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.u"); return false; }
    public static boolean g0() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.g0"); return false; }
    public static boolean M() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.M"); return false; }
    public static boolean P() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.P"); return false; }
    public static boolean a() { standin.FragmentCalls.note("SafeActivityEmbeddingComponentProvider.a"); return false; }
}
