// Stand-in for Jetpack Compose (androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt): only the members the bundled fragments call.
package androidx.compose.foundation.content.internal;

public class ReceiveContentConfigurationKt {
    public static Object a() { return standin.FragmentCalls.note("ReceiveContentConfigurationKt.a"); }
}
