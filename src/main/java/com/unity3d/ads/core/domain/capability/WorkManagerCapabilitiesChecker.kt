package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * [CapabilitiesChecker] that reports WorkManager-related capabilities.
 *
 * Emits up to three capabilities:
 * - [QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER] when [WORK_MANAGER]
 *   is on the classpath.
 * - [QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL] when
 *   [WORK_DATABASE_IMPL] is on the classpath.
 * - [QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER] when the
 *   app's package has a provider registered as [STARTUP_PROVIDER_CLASS].
 *
 * @property context application context, used to query
 *   [android.content.pm.PackageManager.getProviderInfo] for the startup-provider check.
 * @property isClassPresent probe used to test whether a class is present on the device's
 *   classpath.
 */
class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (className: String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    /**
     * getProviderInfo throws when no matching provider exists; any thrown error counts as not
     * registered.
     */
    private fun isStartupProviderRegistered(): Boolean {
        return runCatching {
            // Only providers declared under this app's own package name are looked up.
            context.packageManager.getProviderInfo(
                ComponentName(context.packageName, STARTUP_PROVIDER_CLASS),
                NO_MATCH_FLAGS,
            )
        }.isSuccess
    }

    /**
     * The three checks are independent and fixed in order, so the list holds no duplicates and may
     * be empty.
     */
    override operator fun invoke(): List<QuickCapabilities.Android.Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER)
        }

        if (isClassPresent(WORK_DATABASE_IMPL)) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        }

        if (isStartupProviderRegistered()) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
        }
    }

    companion object {
        const val WORK_MANAGER = "androidx.work.WorkManager"
        /**
         * Probed separately from WORK_MANAGER, so either capability can be reported without the
         * other.
         */
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        /**
         * With no match flags, a disabled provider is not returned and so counts as not
         * registered.
         */
        private const val NO_MATCH_FLAGS = 0
    }
}
