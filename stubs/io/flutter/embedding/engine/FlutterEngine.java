// Stand-in for the Flutter engine. There is no Dart VM: the platform end of the engine's channels
// is getDartExecutor(), and getDartSide() is the other end, where an example or a test plays Dart.
// Plug-ins are attached to the engine and to an activity as the engine does it; the platform views
// controller answers Dart's platform view calls.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartMessenger platformEnd = new DartMessenger();
    private final DartMessenger dartEnd = new DartMessenger();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private Activity activity;

    /**
     * Flutter's constructor also starts the native engine and registers the app's generated
     * plug-ins; here nothing is registered until getPlugins().add is called.
     */
    public FlutterEngine(Context context) {
        DartMessenger.join(platformEnd, dartEnd);
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(
                context.getApplicationContext(), this, platformEnd, platformViewsController);
    }

    public BinaryMessenger getDartExecutor() {
        return platformEnd;
    }

    /**
     * Flutter's engine has no such method.
     */
    public BinaryMessenger getDartSide() {
        return dartEnd;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public PluginRegistry getPlugins() {
        return connections;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return connections;
    }

    /** Detaches every plug-in, as the engine does when it is destroyed. */
    public void destroy() {
        // Flutter's destroy also releases the native engine and platform views; here only plug-ins
        // are detached, and the channels keep working afterwards.
        connections.detachFromActivity();
        for (Class<?> pluginClass : new ArrayList<>(plugins.keySet())) {
            plugins.remove(pluginClass).onDetachedFromEngine(pluginBinding);
        }
    }

    private final Connections connections = new Connections();

    private final class Connections implements PluginRegistry, ActivityControlSurface, ActivityPluginBinding {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(this);
            }
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = plugins.remove(pluginClass);
            if (plugin == null) {
                return;
            }
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(pluginBinding);
        }

        @Override
        public void attachToActivity(Activity newActivity) {
            detachFromActivity();
            activity = newActivity;
            platformViewsController.attach(newActivity, platformEnd);
            for (FlutterPlugin plugin : plugins.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(this);
                }
            }
        }

        @Override
        public void detachFromActivity() {
            if (activity == null) {
                return;
            }
            for (FlutterPlugin plugin : plugins.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            platformViewsController.detach();
            activity = null;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }
}
