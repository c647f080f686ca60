// Stand-in for AndroidX Activity (androidx.activity.OnBackPressedDispatcher): only the members the bundled fragments call.
package androidx.activity;

public class OnBackPressedDispatcher {
}
