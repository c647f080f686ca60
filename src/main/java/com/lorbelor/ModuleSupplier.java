/*
 * Adapts a no-argument Kotlin function into a StripeSdkModule callback on the stored module. Kind
 * 0 calls onLauncherCallback and any other value calls onSheetCallback, and the result is returned
 * unchanged.
 */
package com.lorbelor;

import kotlin.jvm.functions.Function0;

public final class ModuleSupplier implements Function0 {
    public final int kind;
    public final StripeSdkModule module;

    public ModuleSupplier(StripeSdkModule stripeSdkModule, int i) {
        this.kind = i;
        this.module = stripeSdkModule;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StripeSdkModule stripeSdkModule = this.module;
        switch (i) {
            case 0:
                return StripeSdkModule.onLauncherCallback(stripeSdkModule);
            default:
                return StripeSdkModule.onSheetCallback(stripeSdkModule);
        }
    }
}
