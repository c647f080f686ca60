// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.log.Logger): where the SDK's errors are written.
package com.unity3d.ads.core.log

interface Logger {
    fun error(message: String, throwable: Throwable? = null)
}
