// Stand-in for the Unity Ads gateway protocol's Kotlin builders (gatewayprotocol.v1.QuickCapabilitiesKt): builds the Android quick capabilities.
package gatewayprotocol.v1

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

object QuickCapabilitiesKt {
    class AndroidDsl {
        val capabilities: MutableList<QuickCapabilities.Android.Capability> = mutableListOf()
    }

    fun android(block: AndroidDsl.() -> Unit): QuickCapabilities.Android =
        QuickCapabilities.Android(AndroidDsl().apply(block).capabilities)
}
