// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken): only the members the bundled fragments call.
package com.unity3d.ads.core.domain.adquality;

public class AndroidUpdateAdQualitySessionToken {
    public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("AndroidUpdateAdQualitySessionToken.a", p0); }
}
