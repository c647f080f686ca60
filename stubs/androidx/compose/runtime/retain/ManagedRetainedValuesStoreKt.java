// Stand-in for Jetpack Compose (androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt): only the members the bundled fragments call.
package androidx.compose.runtime.retain;

public class ManagedRetainedValuesStoreKt {
    public static Object a() { return standin.FragmentCalls.note("ManagedRetainedValuesStoreKt.a"); }
}
