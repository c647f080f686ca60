// Stand-in for androidx.activity.OnBackPressedCallback (not served here): only the members the project's files call; each notes that it ran.
package androidx.activity;

/**
 * AndroidX's class is abstract and has only the constructor taking an enabled flag.
 */
public class OnBackPressedCallback {
    private boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback() {
    }

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /** Called for a back press while this callback is enabled. */
    public void handleOnBackPressed() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes this callback out of the dispatcher it was added to. */
    public final void remove() {
        if (dispatcher != null) dispatcher.removeCallback(this);
    }
}
