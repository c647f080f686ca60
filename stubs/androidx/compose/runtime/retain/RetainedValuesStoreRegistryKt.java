// Stand-in for Jetpack Compose (androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt): only the members the bundled fragments call.
package androidx.compose.runtime.retain;

public class RetainedValuesStoreRegistryKt {
    public static Object a() { return standin.FragmentCalls.note("RetainedValuesStoreRegistryKt.a"); }
}
