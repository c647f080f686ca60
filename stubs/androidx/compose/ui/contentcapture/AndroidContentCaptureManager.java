// Stand-in for Jetpack Compose (androidx.compose.ui.contentcapture.AndroidContentCaptureManager): only the members the bundled fragments call.
package androidx.compose.ui.contentcapture;

public class AndroidContentCaptureManager {
    public static Object a(androidx.compose.ui.contentcapture.AndroidContentCaptureManager p0) { return standin.FragmentCalls.note("AndroidContentCaptureManager.a", p0); }
}
