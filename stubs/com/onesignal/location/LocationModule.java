// Stand-in for the OneSignal SDK (com.onesignal.location.LocationModule): only the members the bundled fragments call.
package com.onesignal.location;

public class LocationModule {
    public static Object a(com.onesignal.common.services.IServiceProvider p0) { return standin.FragmentCalls.note("LocationModule.a", p0); }
}
