/*
 * Connects the instance manager to Dart over two BasicMessageChannels with fixed names. Dart asks
 * to drop a strong reference or to clear everything, and the host can send removeStrongReference
 * for an identifier. setUpMessageHandlers registers one handler per channel and passes each its
 * position in the array. Both directions encode messages with one lazily built codec.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/** The instance manager's channels: Dart removes a strong reference or clears; the host tells Dart of finalized instances. */
public class InteractiveMediaAdsLibraryPigeonInstanceManagerApi {
  static final String REMOVE_STRONG_REFERENCE =
      "dev.flutter.pigeon.interactive_media_ads.PigeonInternalInstanceManager.removeStrongReference";
  static final String CLEAR = "dev.flutter.pigeon.interactive_media_ads.PigeonInternalInstanceManager.clear";
  /**
   * Built on the first codec() call and reused by every channel after that.
   */
  private static final Lazy<Object> CODEC = LazyKt.lazy(new InstanceManagerSupplier());

  public final BinaryMessenger binaryMessenger;

  public InteractiveMediaAdsLibraryPigeonInstanceManagerApi(BinaryMessenger binaryMessenger) {
    this.binaryMessenger = binaryMessenger;
  }

  /** The codec of the instance manager's channels (identifiers only). */
  public static Object b() {
    return new InteractiveMediaAdsLibraryPigeonCodec();
  }

  @SuppressWarnings("unchecked")
  static MessageCodec<Object> codec() {
    return (MessageCodec<Object>) CODEC.getValue();
  }

  public void removeStrongReference(long identifier, Function1 callback) {
    // The message is a one-element list holding the identifier; a fresh channel object per call is
    // enough, because the name and the codec decide where the message goes.
    new BasicMessageChannel<Object>(binaryMessenger, REMOVE_STRONG_REFERENCE, codec())
        .send(Collections.singletonList(identifier), new PigeonReply(callback, 0));
  }

  /** Dart's reply to removeStrongReference. */
  public static void a(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, REMOVE_STRONG_REFERENCE);
  }

  public static final class Companion {
    private Companion() {
    }

    public static void setUpMessageHandlers(
        BinaryMessenger binaryMessenger, InteractiveMediaAdsLibraryPigeonInstanceManager instanceManager) {
      // Each channel's position in this array is passed to its handler as the handler's index.
      String[] channels = {REMOVE_STRONG_REFERENCE, CLEAR};
      for (int i = 0; i < channels.length; i++) {
        new BasicMessageChannel<Object>(binaryMessenger, channels[i], codec())
            .setMessageHandler(instanceManager == null ? null : new InstanceManagerMessageHandler(instanceManager, i));
      }
    }

    /** removeStrongReference(identifier). */
    public static void b(InteractiveMediaAdsLibraryPigeonInstanceManager instanceManager, Object message,
                         BasicMessageChannel.Reply reply) {
      List<?> args = (List<?>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Read as Number because the codec may decode a small identifier as Integer. Only the
        // strong hold is dropped, so the object stays reachable weakly until it is collected.
        instanceManager.remove(((Number) args.get(0)).longValue());
        return null;
      });
    }

    /** clear(): Dart restarted. */
    public static void a(InteractiveMediaAdsLibraryPigeonInstanceManager instanceManager, Object message,
                         BasicMessageChannel.Reply reply) {
      ProxyApiRegistrar.handle(reply, () -> {
        instanceManager.clear();
        return null;
      });
    }
  }
}
