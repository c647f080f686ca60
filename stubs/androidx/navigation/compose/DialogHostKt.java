// Stand-in for AndroidX Navigation (androidx.navigation.compose.DialogHostKt): only the members the bundled fragments call.
package androidx.navigation.compose;

public class DialogHostKt {
    public static Object e(java.util.List p0, java.util.Collection p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("DialogHostKt.e", p0, p1, p2, p3, p4); }
}
