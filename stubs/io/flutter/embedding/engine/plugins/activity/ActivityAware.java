// Stand-in for the Flutter engine's ActivityAware: a plug-in told when an activity hosts the engine.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    /**
     * The engine here never calls this or the reattach method; Flutter's engine calls them around
     * a configuration change.
     */
    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
