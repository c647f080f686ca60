// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1): on close, unregisters the volume observer.
package com.unity3d.ads.core.data.datasource;

import kotlin.Unit;

public final class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1 {
    private AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1() {
    }

    public static Object a(AndroidDynamicDeviceInfoDataSource source,
            AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 observer) {
        source.context.getContentResolver().unregisterContentObserver(observer);
        return Unit.INSTANCE;
    }
}
