// Stand-in for the Flutter engine's ActivityPluginBinding: the activity handed to ActivityAware plug-ins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    /**
     * Flutter's binding also gives the lifecycle and lets plug-ins listen for activity results and
     * permission answers.
     */
    Activity getActivity();
}
