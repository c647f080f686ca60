/*
 * Stand-in for Play services base (not served): this machine is a device without Play services,
 * unless a test's own call declares them present.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static volatile boolean servicesPresent;

    public GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Ignores the context and reads the test flag, where the library checks the device.
        return servicesPresent ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    /** For tests only: declares Play services present (true) or missing (false, the default). */
    public static void setServicesPresentForTest(boolean present) {
        servicesPresent = present;
    }
}
