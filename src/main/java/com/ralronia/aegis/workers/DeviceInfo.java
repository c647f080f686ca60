/*
 * Collects device facts for the usage and crash payloads: build identifiers, TV versus mobile,
 * supported ABIs and the installer package. Missing or failing values become marker strings rather
 * than null, so each accessor returns a non-null string.
 */
package com.ralronia.aegis.workers;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

abstract class DeviceInfo {

    /**
     * These are evaluated once, at class load; a null Build value becomes "NULLSTR" and an empty
     * one becomes "EMPTYSTR".
     */
    public static final String MANUFACTURER = valueOrMarker(Build.MANUFACTURER);
    public static final String BRAND = valueOrMarker(Build.BRAND);
    public static final String MODEL = valueOrMarker(Build.MODEL);
    public static final String DEVICE = valueOrMarker(Build.DEVICE);
    public static final String PRODUCT = valueOrMarker(Build.PRODUCT);

    /**
     * Returns "NULLSTR" for null, "INVALIDINDEX" for a non-positive maxLen, and otherwise the
     * first maxLen characters. For example, "arm64-v8a" with maxLen 20 is kept whole, and a
     * 25-character name is cut to 20.
     */
    private static String truncate(String str, int maxLen) {
        if (str == null) {
            return "NULLSTR";
        }
        if (maxLen <= 0) {
            return "INVALIDINDEX";
        }
        return str.substring(0, Math.min(str.length(), maxLen));
    }

    private static String valueOrMarker(String value) {
        if (value == null) {
            return "NULLSTR";
        }
        return value.isEmpty() ? "EMPTYSTR" : value;
    }

    /**
     * Only UI_MODE_TYPE_TELEVISION counts as television; every other mode type is reported as
     * mobile.
     */
    private static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String getDeviceType(Context context) {
        if (isTelevision(context)) {
            return "television";
        }
        return "mobile";
    }

    public static String getPrimaryAbi() {
        String primaryAbi = null;
        try {
            primaryAbi = Build.SUPPORTED_ABIS[0];
        } catch (Exception ignored) {

        }

        return truncate(primaryAbi, 20);
    }

    public static String getSecondaryAbi() {
        String secondaryAbi = null;
        try {
            // On a device that lists a single ABI, index 1 throws and leaves null, so the result
            // is "NULLSTR"; an empty array does the same for the primary ABI.
            secondaryAbi = Build.SUPPORTED_ABIS[1];
        } catch (Exception ignored) {

        }
        return truncate(secondaryAbi, 20);
    }

    public static String getInstallerPackage(Context context) {
        try {
            final String currentAppId = context.getPackageName();
            // A null installer name becomes "NULLSTR", while any thrown exception yields "NA", so
            // the two cases stay distinguishable.
            return valueOrMarker(context.getPackageManager().getInstallerPackageName(currentAppId));
        } catch (Exception e) {
            return "NA";
        }
    }
}
