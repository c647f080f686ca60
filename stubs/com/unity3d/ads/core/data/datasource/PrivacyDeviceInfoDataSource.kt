// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource): the privacy signals that can be warmed up ahead of use.
package com.unity3d.ads.core.data.datasource

interface PrivacyDeviceInfoDataSource {
    fun warmUp()
}
