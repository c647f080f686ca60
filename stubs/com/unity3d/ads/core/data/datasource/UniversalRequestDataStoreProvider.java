// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider): a corrupt request store is replaced by an empty one.
package com.unity3d.ads.core.data.datasource;

import androidx.datastore.core.CorruptionException;

import java.util.LinkedHashMap;

public final class UniversalRequestDataStoreProvider {
    private UniversalRequestDataStoreProvider() {
    }

    public static Object b(CorruptionException e) {
        return new LinkedHashMap<String, Object>();
    }
}
