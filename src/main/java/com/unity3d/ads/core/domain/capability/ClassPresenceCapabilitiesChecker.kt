/*
 * Reports which optional libraries are bundled with the app by probing a fixed table of class
 * names. Each entry pairs a capability with a fully qualified class name. A call keeps the entries
 * whose class the injected predicate accepts and returns their capabilities. The default predicate
 * looks the class up through the SDK's class loader without initializing it; callers can pass
 * another predicate to control the result.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * [CapabilitiesChecker] that reports capabilities based on the presence of a small set of
 * well-known classes on the device's classpath.
 *
 * @property isClassPresent probe used to test whether a class is present on the device's
 *   classpath.
 */
class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (className: String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    override operator fun invoke(): List<QuickCapabilities.Android.Capability> {
        // Every probe runs on each call, and the result keeps table order; for example, if only
        // the OkHttp client and billing client classes resolve, the result is [CAPABILITY_OKHTTP3,
        // CAPABILITY_BILLING_CLIENT].
        return PROBES.filter { (_, className) ->
            isClassPresent(className)
        }.map { (capability, _) ->
            capability
        }
    }

    companion object {
        /**
         * One class stands for each capability, and no capability appears twice, so each matching
         * capability is reported once; adding a capability needs only a new pair here.
         */
        val PROBES: List<Pair<QuickCapabilities.Android.Capability, String>> = listOf(
            QuickCapabilities.Android.Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            QuickCapabilities.Android.Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            QuickCapabilities.Android.Capability.CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            QuickCapabilities.Android.Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            QuickCapabilities.Android.Capability.CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            QuickCapabilities.Android.Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            QuickCapabilities.Android.Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            QuickCapabilities.Android.Capability.CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            QuickCapabilities.Android.Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            QuickCapabilities.Android.Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
