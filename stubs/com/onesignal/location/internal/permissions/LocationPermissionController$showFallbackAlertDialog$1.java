// Stand-in for the OneSignal SDK (com.onesignal.location.internal.permissions.LocationPermissionController$showFallbackAlertDialog$1): only the members the bundled fragments call.
package com.onesignal.location.internal.permissions;

public class LocationPermissionController$showFallbackAlertDialog$1 {
    public static Object a(com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler p0) { return standin.FragmentCalls.note("LocationPermissionController$showFallbackAlertDialog$1.a", p0); }
}
