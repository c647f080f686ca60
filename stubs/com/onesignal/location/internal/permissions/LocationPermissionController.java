// Stand-in for the OneSignal SDK (com.onesignal.location.internal.permissions.LocationPermissionController): only the members the bundled fragments call.
package com.onesignal.location.internal.permissions;

public class LocationPermissionController {
    public static Object b(com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler p0) { return standin.FragmentCalls.note("LocationPermissionController.b", p0); }
    public static Object a(com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler p0) { return standin.FragmentCalls.note("LocationPermissionController.a", p0); }
}
