// Stand-in for Facebook/Fresco libraries (com.facebook.common.closeables.AutoCleanupDelegateKt): only the members the bundled fragments call.
package com.facebook.common.closeables;

public class AutoCleanupDelegateKt {
    public static Object a(java.io.Closeable p0) { return standin.FragmentCalls.note("AutoCleanupDelegateKt.a", p0); }
}
