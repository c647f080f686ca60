// Stand-in for com.unity3d.ads.adplayer.AndroidWebViewContainer (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    /** The container's touch handler; the stand-in consumes no touch. */
    public static boolean a(AndroidWebViewContainer container, android.view.View view, android.view.MotionEvent event) {
        standin.FragmentCalls.note("AndroidWebViewContainer.a", container, view, event);
        return false;
    }
}
