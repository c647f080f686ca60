// Stand-in for Jetpack Compose (androidx.compose.runtime.retain.LocalRetainedValuesStoreKt): only the members the bundled fragments call.
package androidx.compose.runtime.retain;

public class LocalRetainedValuesStoreKt {
    public static Object a(androidx.compose.runtime.retain.RetainedValuesStore p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("LocalRetainedValuesStoreKt.a", p0, p1, p2, p3, p4); }
    public static Object b() { return standin.FragmentCalls.note("LocalRetainedValuesStoreKt.b"); }
}
