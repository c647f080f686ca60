// Stand-in for the Unity Ads SDK (com.unity3d.ads.adplayer.WebViewAdPlayer): only the members the bundled fragments call.
package com.unity3d.ads.adplayer;

public class WebViewAdPlayer {
    public static Object i(java.lang.String p0) { return standin.FragmentCalls.note("WebViewAdPlayer.i", p0); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("WebViewAdPlayer.g", p); }
}
