// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.DefaultFlingBehavior$performFling$2): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class DefaultFlingBehavior$performFling$2 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultFlingBehavior$performFling$2.a", p); }
}
