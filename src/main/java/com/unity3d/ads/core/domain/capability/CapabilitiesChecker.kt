package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * Returns `true` if the class named [className] is resolvable through the SDK's class loader.
 */
internal fun isClassResolvable(className: String): Boolean {
    // initialize = false skips static initializers; any Throwable, including linkage errors,
    // counts as not resolvable.
    return runCatching { Class.forName(className, false, CapabilitiesChecker::class.java.classLoader) }.isSuccess
}

/**
 * Reports the capabilities of one kind that are present on this device.
 */
interface CapabilitiesChecker {
    operator fun invoke(): List<QuickCapabilities.Android.Capability>
}
