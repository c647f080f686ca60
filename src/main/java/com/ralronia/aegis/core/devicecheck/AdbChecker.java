/*
 * Reads the global ADB_ENABLED setting and treats only 1 as on. A missing setting defaults to 0,
 * so it reads as off.
 */
package com.ralronia.aegis.core.devicecheck;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads whether USB debugging (ADB) is switched on in the device's global settings.
 */
public final class AdbChecker {
    private AdbChecker() {
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
