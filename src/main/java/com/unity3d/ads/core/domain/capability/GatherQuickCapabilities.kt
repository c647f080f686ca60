/*
 * Its invoke returns the Android form of QuickCapabilities from the gateway protocol's
 * initialization request types.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * Gathers the quick capabilities of this Android device for the initialization request.
 */
interface GatherQuickCapabilities {
    operator fun invoke(): QuickCapabilities.Android
}
