// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.MaxAdRevenueListener): keeps the last ad revenue event it was given.
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

public class MaxAdRevenueListener {
    public Bundle lastEvent;

    public static Object b(MaxAdRevenueListener listener, Bundle event) {
        listener.lastEvent = event;
        return kotlin.Unit.INSTANCE;
    }
}
