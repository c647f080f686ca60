/*
 * Declares the two calls Dart makes to the wakelock plugin and connects them to message channels.
 * setUp makes one BasicMessageChannel per call, all sharing the lazily built codec. c and a unpack
 * a message, call the API and reply with a list. That list holds either the result or the
 * three-part error from wakelockWrapError.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** The wakelock calls that Dart makes on the platform. */
interface WakelockPlusApi {
  fun toggle(msg: ToggleMessage)

  fun isEnabled(): IsEnabledMessage

  companion object {
    /** The codec of the wakelock channels. */
    val codec: MessageCodec<Any?> by lazy { b() }

    /** Makes the channels' codec (the lazy codec's supplier). */
    fun b(): MessageCodec<Any?> = WakelockPlusMessagesPigeonCodec()

    /** Answers Dart's toggle call. */
    fun c(api: WakelockPlusApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      // These casts run outside the try, so a message that is not a list starting with a
      // ToggleMessage throws from c instead of being answered with an error reply.
      val args = message as List<Any?>
      val msgArg = args[0] as ToggleMessage
      val wrapped: List<Any?> =
        try {
          api.toggle(msgArg)
          // The success reply is a one-element list holding null, while failures reply with three
          // elements.
          listOf(null)
        } catch (exception: Throwable) {
          wakelockWrapError(exception)
        }
      reply.reply(wrapped)
    }

    /** Answers Dart's isEnabled call. */
    fun a(api: WakelockPlusApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      val wrapped: List<Any?> =
        try {
          listOf(api.isEnabled())
        } catch (exception: Throwable) {
          wakelockWrapError(exception)
        }
      reply.reply(wrapped)
    }

    /** Registers the handlers of [api] (or removes them when it is null) on the messenger. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: WakelockPlusApi?, messageChannelSuffix: String = "") {
      // An empty suffix leaves the channel names unchanged, while a suffix x turns the name ending
      // in toggle into one ending in toggle.x.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(
          binaryMessenger,
          "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle$separatedMessageChannelSuffix",
          codec,
        )
        channel.setMessageHandler(if (api != null) WakelockMessageHandler(api, 0) else null)
      }
      run {
        val channel = BasicMessageChannel<Any?>(
          binaryMessenger,
          "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled$separatedMessageChannelSuffix",
          codec,
        )
        channel.setMessageHandler(if (api != null) WakelockMessageHandler(api, 1) else null)
      }
    }
  }
}
