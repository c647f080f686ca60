/*
 * Stand-in for the Cast framework (not served): the expanded controller screen of a Cast session.
 * It owns a UIMediaController bound to the current session's media client; subclasses set their
 * own content and bind their views through it.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.media.UIMediaController;

public class ExpandedControllerActivity extends AppCompatActivity {
    private UIMediaController uiMediaController;

    public ExpandedControllerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the controller is made here; the Cast library's onCreate also sets its own layout
        // and binds its views.
        uiMediaController = new UIMediaController(this);
    }

    public UIMediaController getUIMediaController() {
        return uiMediaController;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (uiMediaController != null) {
            uiMediaController.dispose();
        }
        super.onDestroy();
    }
}
