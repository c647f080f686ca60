// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.data.model.AdObject): one loaded ad.
package com.unity3d.ads.core.data.model

class AdObject(val placementId: String)
