// Stand-in for Jetpack Compose (androidx.compose.runtime.saveable.serialization.SerializableSaverKt): only the members the bundled fragments call.
package androidx.compose.runtime.saveable.serialization;

public class SerializableSaverKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("SerializableSaverKt.a", p); }
}
