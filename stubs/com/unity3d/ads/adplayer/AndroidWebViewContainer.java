// Stand-in for com.unity3d.ads.adplayer.AndroidWebViewContainer (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AndroidWebViewContainer.a", p); }
}
