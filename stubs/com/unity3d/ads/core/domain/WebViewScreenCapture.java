// Stand-in for com.unity3d.ads.core.domain.WebViewScreenCapture (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.core.domain;

public class WebViewScreenCapture {
    public static Object a(Object... p) { return standin.FragmentCalls.note("WebViewScreenCapture.a", p); }
}
