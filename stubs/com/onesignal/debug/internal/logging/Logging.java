// Stand-in for the OneSignal SDK (com.onesignal.debug.internal.logging.Logging): only the members the bundled fragments call.
package com.onesignal.debug.internal.logging;

public class Logging {
    public static Object a(com.onesignal.debug.LogLevel p0) { return standin.FragmentCalls.note("Logging.a", p0); }
    public static Object b(com.onesignal.debug.LogLevel p0) { return standin.FragmentCalls.note("Logging.b", p0); }
}
