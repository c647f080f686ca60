// Stand-in for the OneSignal SDK (com.onesignal.core.internal.startup.StartupService): only the members the bundled fragments call.
package com.onesignal.core.internal.startup;

public class StartupService {
    public static Object a(com.onesignal.core.internal.startup.StartupService p0) { return standin.FragmentCalls.note("StartupService.a", p0); }
}
