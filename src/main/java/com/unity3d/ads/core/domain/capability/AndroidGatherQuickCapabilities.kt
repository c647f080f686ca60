package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities
import gatewayprotocol.v1.QuickCapabilitiesKt

/**
 * Android implementation of [GatherQuickCapabilities].
 *
 * The result is computed once on first invocation and cached for subsequent calls.
 *
 * @property checkers list of [CapabilitiesChecker] to gather capabilities from.
 */
class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>,
): GatherQuickCapabilities {
    /**
     * The default lazy is synchronized, so checkers run at most once; if one throws, nothing is
     * cached and the next call retries.
     */
    private val capabilities by lazy {
        QuickCapabilitiesKt.android {
            // distinct drops capabilities reported by several checkers and keeps first-seen order.
            capabilities += checkers.flatMap {
                it()
            }.distinct()
        }
    }

    override operator fun invoke(): QuickCapabilities.Android = capabilities
}
