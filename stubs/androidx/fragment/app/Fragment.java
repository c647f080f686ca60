// Stand-in for AndroidX (androidx.fragment.app.Fragment): only the members the bundled fragments call.
package androidx.fragment.app;

public class Fragment {
}
