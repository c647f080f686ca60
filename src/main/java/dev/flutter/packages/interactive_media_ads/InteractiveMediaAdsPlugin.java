/*
 * Connects the plug-in to the Flutter engine: attaching builds a ProxyApiRegistrar on the engine's
 * messenger and sets up every proxy API, and detaching tears them down and empties the instance
 * manager.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** The plug-in: sets every proxy API up on the engine's messenger when attached, tears them down when detached. */
public class InteractiveMediaAdsPlugin implements FlutterPlugin {
  private ProxyApiRegistrar registrar;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    registrar = new ProxyApiRegistrar(binding.getBinaryMessenger(), binding.getApplicationContext());
    registrar.setUp();
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    if (registrar != null) {
      registrar.tearDown();
      // Clearing drops the strong holds, so native objects that Dart kept alive can be collected
      // after detach; nulling the field makes a second detach do nothing.
      registrar.getInstanceManager().clear();
      registrar = null;
    }
  }
}
