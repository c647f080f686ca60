// Stand-in for the OneSignal SDK (com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler): only the members the bundled fragments call.
package com.onesignal.location.internal.permissions;

public class ILocationPermissionChangedHandler {
}
