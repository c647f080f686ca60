// Stand-in for the Flutter engine's PluginRegistry: the plug-ins attached to one engine.
package io.flutter.embedding.engine.plugins;

/**
 * Flutter's registry also has has(), removeAll() and set forms of add and remove; this one has
 * only these three.
 */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);

    void remove(Class<? extends FlutterPlugin> pluginClass);
}
