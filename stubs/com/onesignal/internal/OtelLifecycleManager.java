// Stand-in for the OneSignal SDK (com.onesignal.internal.OtelLifecycleManager): only the members the bundled fragments call.
package com.onesignal.internal;

public class OtelLifecycleManager {
    public static Object f(com.onesignal.debug.LogLevel p0) { return standin.FragmentCalls.note("OtelLifecycleManager.f", p0); }
    public static Object g(com.onesignal.otel.IOtelPlatformProvider p0) { return standin.FragmentCalls.note("OtelLifecycleManager.g", p0); }
    public static Object d(android.content.Context p0) { return standin.FragmentCalls.note("OtelLifecycleManager.d", p0); }
    public static Object h(com.onesignal.otel.IOtelPlatformProvider p0, com.onesignal.otel.IOtelLogger p1, java.lang.Long p2, java.lang.Long p3) { return standin.FragmentCalls.note("OtelLifecycleManager.h", p0, p1, p2, p3); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("OtelLifecycleManager.a", p); }
}
