/*
 * Clears VdoCrashlytics' private static vdoCrashlytics field by reflection and removes the default
 * uncaught-exception handler, so the next initialize call installs its handler again.
 */
package com.ralronia.aegis;

import java.lang.reflect.Field;

/** Ends a test class as a host process ends: the SDK's once-per-process crash handler goes, so the next class starts it again. */
public final class VdoCrashlyticsReset {

    private VdoCrashlyticsReset() {
    }

    public static void forget() throws Exception {
        Field field = VdoCrashlytics.class.getDeclaredField("vdoCrashlytics");
        field.setAccessible(true);
        // The target object is null because the field is static.
        field.set(null, null);
        // This also drops any host handler that the SDK's handler had chained to.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
