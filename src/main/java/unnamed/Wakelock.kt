/*
 * Holds the activity set by the plugin and switches that activity's keep-screen-on window flag on
 * request. Both calls throw WakelockNoActivityException while no activity is set.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager

/** Thrown when the wakelock is used while no activity hosts the engine. */
class WakelockNoActivityException : Exception("wakelock requires a foreground activity")

/** Keeps the activity's screen on, through its window's keep-screen-on flag, while enabled. */
class Wakelock {
  var activity: Activity? = null

  /**
   * Kotlin's infix and binds tighter than !=, so the flags are masked first and the result is true
   * only when the keep-screen-on bit is set. The !! means callers must rule out a null activity
   * first.
   */
  private val enabled
    get() = activity!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

  fun toggle(message: ToggleMessage) {
    if (activity == null) {
      throw WakelockNoActivityException()
    }
    val activity = this.activity!!
    val enabled = this.enabled
    // enable!! throws NullPointerException for a request without a value. The window is changed
    // only when its flag differs from the request, so asking twice for the same state leaves it
    // untouched.
    if (message.enable!!) {
      if (!enabled) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else if (enabled) {
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }

  fun isEnabled(): IsEnabledMessage {
    if (activity == null) {
      throw WakelockNoActivityException()
    }
    return IsEnabledMessage(enabled = enabled)
  }
}
