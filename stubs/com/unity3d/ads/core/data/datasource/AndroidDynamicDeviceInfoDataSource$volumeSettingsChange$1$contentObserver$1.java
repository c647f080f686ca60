// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1): the observer of the volume settings.
package com.unity3d.ads.core.data.datasource;

import android.database.ContentObserver;
import android.os.Handler;

public class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 extends ContentObserver {
    public AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(Handler handler) {
        super(handler);
    }
}
