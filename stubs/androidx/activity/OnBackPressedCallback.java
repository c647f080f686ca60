// Stand-in for androidx.activity.OnBackPressedCallback (not served here): only the members the project's files call; each notes that it ran.
package androidx.activity;

public class OnBackPressedCallback {
}
