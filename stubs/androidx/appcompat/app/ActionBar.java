// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat is not served here): keeps
// whether the bar is showing.
package androidx.appcompat.app;

/**
 * Concrete here; AppCompat's ActionBar is abstract.
 */
public class ActionBar {
    private boolean showing = true;

    public ActionBar() {
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
    }

    public void hide() {
        showing = false;
    }
}
