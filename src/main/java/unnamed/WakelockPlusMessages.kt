/*
 * Holds the list-encoded messages of the wakelock channels and their error encoding. Each message
 * is a one-element list, and toList and fromList convert between the two forms. fromList reads
 * index 0, so an empty list throws IndexOutOfBoundsException and a non-Boolean value throws
 * ClassCastException.
 */
package unnamed

/** Dart's request to turn the wakelock on or off. */
data class ToggleMessage(val enable: Boolean? = null) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ToggleMessage {
      val enable = pigeonVar_list[0] as Boolean?
      return ToggleMessage(enable)
    }
  }

  fun toList(): List<Any?> {
    return listOf(enable)
  }
}

/** The answer to Dart's question whether the wakelock is on. */
data class IsEnabledMessage(val enabled: Boolean? = null) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): IsEnabledMessage {
      val enabled = pigeonVar_list[0] as Boolean?
      return IsEnabledMessage(enabled)
    }
  }

  fun toList(): List<Any?> {
    return listOf(enabled)
  }
}

/** An error sent back to Dart with a code, a message and details. */
class WakelockFlutterError(
  val code: String,
  override val message: String? = null,
  val details: Any? = null,
) : Throwable()

/**
 * A WakelockFlutterError supplies its own code, message and details. Any other throwable, such as
 * WakelockNoActivityException, gives its simple class name, its toString text, and a line with its
 * cause and stack trace.
 */
internal fun wakelockWrapError(exception: Throwable): List<Any?> {
  return if (exception is WakelockFlutterError) {
    listOf(exception.code, exception.message, exception.details)
  } else {
    listOf(
      exception.javaClass.simpleName,
      exception.toString(),
      "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception),
    )
  }
}
