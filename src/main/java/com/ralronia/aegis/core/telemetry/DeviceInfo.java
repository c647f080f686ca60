/*
 * Collects device and app facts for session telemetry: build fields are read once into static
 * constants when the class loads, while ABIs, device type, installer and debuggable state are read
 * on each call. Null or empty values become fixed placeholder strings, so none of the string
 * helpers here returns null.
 */
package com.ralronia.aegis.core.telemetry;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;

abstract class DeviceInfo {

    /**
     * Evaluated once at class load; a null build field becomes "NULLSTR" and an empty one
     * "EMPTYSTR".
     */
    public static final String manufacturer = valueOrPlaceholder(Build.MANUFACTURER);
    public static final String brand = valueOrPlaceholder(Build.BRAND);
    public static final String model = valueOrPlaceholder(Build.MODEL);
    public static final String device = valueOrPlaceholder(Build.DEVICE);
    public static final String product = valueOrPlaceholder(Build.PRODUCT);

    public static String getDeviceType(Context context) {
        return isTelevision(context) ? "television" : "mobile";
    }

    private static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private static String valueOrPlaceholder(String value) {
        return value == null ? "NULLSTR" : (value.isEmpty() ? "EMPTYSTR" : value);
    }



    /**
     * Caps a string at length characters: "arm64-v8a" with length 20 stays whole, and a
     * 25-character value keeps its first 20; null gives "NULLSTR" and a non-positive length gives
     * "INVALIDINDEX".
     */
    private static String truncate(String value, int length) {
        return value == null ? "NULLSTR" :
                (length <=0 ? "INVALIDINDEX" : value.substring(0, Math.min(value.length(), length)));
    }

    public static String getPrimaryAbi() {
        String value = null;
        // The catch covers an ABI list shorter than the index asks for; value then stays null and
        // the result is "NULLSTR".
        try{ value = Build.SUPPORTED_ABIS[0]; }catch (Exception e){/*ignore*/}
        return truncate(value, 20);
    }
    public static String getSecondaryAbi() {
        String value = null;
        // On a device listing a single ABI, index 1 throws and the result is "NULLSTR".
        try{ value = Build.SUPPORTED_ABIS[1]; }catch (Exception e){/*ignore*/}
        return truncate(value, 20);
    }

    // boot time in seconds since the epoch
    public static long getBootTime() {
        long upDuration = SystemClock.elapsedRealtime();
        long now = System.currentTimeMillis();
        // Wall-clock time minus time since boot: now 10,000,000 ms with 400,000 ms uptime gives
        // 9,600 seconds.
        long elapsed = (now - upDuration) / 1000;
        return elapsed;
    }

    public static String getInstallerName(Context context) {
        try{
            String pkg = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            String installerName = pm.getInstallerPackageName(pkg);
            // A null installer name maps to "NULLSTR" and an empty one to "EMPTYSTR"; any
            // exception on the way yields "NA" instead.
            return valueOrPlaceholder(installerName);
        }catch (Exception e){
            return "NA";
        }
    }

    public static boolean isDebuggable(Context context) {
        if(context == null)
            return false;
        // A null context reports false rather than throwing; otherwise the FLAG_DEBUGGABLE bit of
        // the application flags decides.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // no-op
    public static void logDebug(String tag, String message) {
    }

    // no-op
    public static void logError(String tag, String message) {
    }

    // no-op
    public static void logInfo(String tag, String message) {
    }



}
