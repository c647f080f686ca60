// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource): the device's changing state, read through a context.
package com.unity3d.ads.core.data.datasource;

import android.content.Context;

public class AndroidDynamicDeviceInfoDataSource {
    public final Context context;

    public AndroidDynamicDeviceInfoDataSource(Context context) {
        this.context = context;
    }
}
