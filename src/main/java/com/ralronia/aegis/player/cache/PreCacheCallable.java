/*
 * A Kotlin Function0 that supplies one value from a VdoPreCacheManager. Type 0 yields its data
 * source factory and every other type yields its cache, each looked up through the manager's
 * static accessors on each call.
 */
package com.ralronia.aegis.player.cache;

import kotlin.jvm.functions.Function0;

public final class PreCacheCallable implements Function0 {
    public final VdoPreCacheManager manager;
    // selects which of the manager's values invoke() returns
    public final int type;

    public PreCacheCallable(VdoPreCacheManager vdoPreCacheManager, int type) {
        this.type = type;
        this.manager = vdoPreCacheManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type=this.type;

        switch (type){
            case 0: return VdoPreCacheManager.dataSourceFactoryOf(manager);
            default: return VdoPreCacheManager.cacheOf(manager);
        }
    }
}
