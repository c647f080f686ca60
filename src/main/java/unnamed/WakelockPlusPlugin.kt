/*
 * Ties the engine and activity lifecycles to one Wakelock. Attaching to the engine registers the
 * channel handlers and creates the Wakelock, and detaching removes both. The activity callbacks,
 * including the config-change ones, set or clear the Wakelock's activity.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/** The wakelock plugin: answers Dart's wakelock calls for the activity that hosts the engine. */
class WakelockPlusPlugin : FlutterPlugin, WakelockPlusApi, ActivityAware {
  private var wakelock: Wakelock? = null

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    WakelockPlusApi.setUp(flutterPluginBinding.binaryMessenger, this)
    wakelock = Wakelock()
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    WakelockPlusApi.setUp(binding.binaryMessenger, null)
    wakelock = null
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // The safe call makes this do nothing when no engine is attached and so no Wakelock exists.
    wakelock?.activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    wakelock?.activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }

  override fun toggle(msg: ToggleMessage) {
    // wakelock is non-null from engine attach to engine detach, the same span in which the
    // handlers are registered.
    wakelock!!.toggle(msg)
  }

  override fun isEnabled(): IsEnabledMessage {
    return wakelock!!.isEnabled()
  }
}
