// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat is not served here): a
// FragmentActivity with a support action bar that only keeps its shown/hidden state.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final ActionBar supportActionBar = new ActionBar();

    public AppCompatActivity() {
    }

    /**
     * Never null, unlike AppCompat's, which is null without an action bar.
     */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
