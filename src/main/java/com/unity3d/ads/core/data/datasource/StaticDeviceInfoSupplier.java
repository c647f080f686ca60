/*
 * Supplies one of five values derived from a captured AndroidStaticDeviceInfoDataSource. Invoke
 * passes the source to the static method the variant selects: 0 to 3 map to a, e, c and b, and any
 * other value maps to d.
 */
package com.unity3d.ads.core.data.datasource;

import kotlin.jvm.functions.Function0;

public final class StaticDeviceInfoSupplier implements Function0<Object> {
    public final int variant;
    public final AndroidStaticDeviceInfoDataSource source;

    public StaticDeviceInfoSupplier(AndroidStaticDeviceInfoDataSource androidStaticDeviceInfoDataSource, int i) {
        this.variant = i;
        this.source = androidStaticDeviceInfoDataSource;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AndroidStaticDeviceInfoDataSource.a(this.source);
            case 1:
                return AndroidStaticDeviceInfoDataSource.e(this.source);
            case 2:
                return AndroidStaticDeviceInfoDataSource.c(this.source);
            case 3:
                return AndroidStaticDeviceInfoDataSource.b(this.source);
            default:
                return AndroidStaticDeviceInfoDataSource.d(this.source);
        }
    }
}
