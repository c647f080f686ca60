// Stand-in for Jetpack Compose (androidx.compose.material.ripple.RippleHostView): only the members the bundled fragments call.
package androidx.compose.material.ripple;

public class RippleHostView {
    public static Object a(androidx.compose.material.ripple.RippleHostView p0) { return standin.FragmentCalls.note("RippleHostView.a", p0); }
}
