// Stand-in for the Flutter engine's ActivityControlSurface: attaches the engine's plug-ins to the
// activity that shows it.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityControlSurface {
    /**
     * Flutter's attachToActivity takes an exclusive app component and a Lifecycle, and its surface
     * also forwards activity results, permission answers, new intents and config-change detaches;
     * this one only attaches and detaches.
     */
    void attachToActivity(Activity activity);

    void detachFromActivity();
}
