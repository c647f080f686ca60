/*
 * Adapts a three-argument Kotlin function, taking a Boolean and two WritableMaps, into a result
 * handler on StripeSdkModule. The module and promise stored at construction are passed along. Kind
 * 0 calls handleLauncherResult and any other value calls handleSheetResult.
 */
package com.lorbelor;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import kotlin.jvm.functions.Function3;

public final class ModuleResultFunction implements Function3 {
    public final int kind;
    public final StripeSdkModule module;
    public final Promise promise;

    public ModuleResultFunction(StripeSdkModule stripeSdkModule, Promise promise2, int i) {
        this.kind = i;
        this.module = stripeSdkModule;
        this.promise = promise2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Promise promise2 = this.promise;
        StripeSdkModule stripeSdkModule = this.module;
        // The flag is unboxed before the switch, so a null first argument throws in either branch.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // Either map argument may fail its cast to WritableMap, and the handler's return
                // value is returned unchanged.
                return StripeSdkModule.handleLauncherResult(stripeSdkModule, promise2, booleanValue, (WritableMap) obj2, (WritableMap) obj3);
            default:
                return StripeSdkModule.handleSheetResult(stripeSdkModule, promise2, booleanValue, (WritableMap) obj2, (WritableMap) obj3);
        }
    }
}
