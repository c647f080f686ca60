// Stand-in for Jetpack Compose (androidx.compose.runtime.retain.RetainedValuesStoreRegistry): only the members the bundled fragments call.
package androidx.compose.runtime.retain;

public class RetainedValuesStoreRegistry {
    public static Object b(androidx.compose.runtime.retain.RetainedValuesStoreRegistry p0, java.lang.Object p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("RetainedValuesStoreRegistry.b", p0, p1, p2, p3, p4, p5); }
}
