/*
 * Supplies a value from two captured objects, cast to the types the variant needs. Variant 0
 * passes a device info data source and its volume content observer to the volume settings helper.
 * Any other variant passes a MaxAdRevenueListener and a Bundle to its static method.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class DeviceInfoSupplier implements Function0<Object> {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public DeviceInfoSupplier(Object obj, Object obj2, int i) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.receiver;
        Object obj2 = this.argument;
        switch (this.variant) {
            case 0:
                return AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1.a((AndroidDynamicDeviceInfoDataSource) obj, (AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1) obj2);
            default:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) obj, (Bundle) obj2);
        }
    }
}
