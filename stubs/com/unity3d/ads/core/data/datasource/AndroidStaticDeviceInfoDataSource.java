// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource): the device's fixed facts, read from android.os.Build.
package com.unity3d.ads.core.data.datasource;

import android.os.Build;

public class AndroidStaticDeviceInfoDataSource {
    public static Object a(AndroidStaticDeviceInfoDataSource source) {
        return "manufacturer:" + Build.MANUFACTURER;
    }

    public static Object b(AndroidStaticDeviceInfoDataSource source) {
        return "sdk:" + Build.VERSION.SDK_INT;
    }

    public static Object c(AndroidStaticDeviceInfoDataSource source) {
        return "release:" + Build.VERSION.RELEASE;
    }

    public static Object d(AndroidStaticDeviceInfoDataSource source) {
        return "fingerprint:" + Build.FINGERPRINT;
    }

    public static Object e(AndroidStaticDeviceInfoDataSource source) {
        return "model:" + Build.MODEL;
    }
}
