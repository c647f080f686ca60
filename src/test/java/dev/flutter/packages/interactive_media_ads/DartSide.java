/*
 * Runs the Dart end of the plug-in's message channels inside a test. The constructor puts a
 * handler on every pigeon_newInstance channel in APIS and on every host-to-Dart call in CALLS.
 * Each handler records what arrives in made, fields or received and replies with an empty list.
 * call, result and create go the other way: they send on a channel, then drain the main looper so
 * the reply is in hand before they return. Codec carries instances as bare identifiers wrapped in
 * Ref in both directions.
 */
package dev.flutter.packages.interactive_media_ads;

import android.os.Looper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Dart end of the plug-in's Pigeon channels on the engine stand-in's Dart side: sends
 * the calls Dart would send, answers the host's calls with success, and keeps what the host made
 * in Dart (pigeon_newInstance) and called, by instance identifier.
 */
public final class DartSide {
  /**
   * Every channel name is this prefix followed by Api.method.
   */
  static final String PREFIX = "dev.flutter.pigeon.interactive_media_ads.";
  /**
   * APIs whose pigeon_newInstance channel gets a recording handler; only instances of these APIs
   * appear in made and fields.
   */
  private static final String[] APIS = {"Ad", "AdDisplayContainer", "AdError", "AdErrorEvent", "AdErrorListener",
      "AdEvent", "AdEventListener", "AdMediaInfo", "AdPodInfo", "AdProgressInfo", "AdSlot", "AdsLoadedListener",
      "AdsLoader", "AdsManager", "AdsManagerLoadedEvent", "AdsRenderingSettings", "AdsRequest", "BaseDisplayContainer",
      "BaseManager", "CompanionAd", "CompanionAdSlot", "CompanionAdSlotClickListener", "ContentProgressProvider",
      "FrameLayout", "ImaSdkFactory", "ImaSdkSettings", "MediaPlayer", "UniversalAdId", "VideoAdPlayer",
      "VideoAdPlayerCallback", "VideoProgressUpdate", "VideoView", "View", "ViewGroup"};
  /**
   * Host-to-Dart calls whose arguments are recorded in received; each entry is a full Api.method
   * suffix.
   */
  private static final String[] CALLS = {"AdErrorListener.onAdError", "AdEventListener.onAdEvent",
      "AdsLoadedListener.onAdsManagerLoaded", "CompanionAdSlotClickListener.onCompanionAdClick",
      "VideoAdPlayer.addCallback", "VideoAdPlayer.loadAd", "VideoAdPlayer.pauseAd", "VideoAdPlayer.playAd",
      "VideoAdPlayer.release", "VideoAdPlayer.removeCallback", "VideoAdPlayer.stopAd", "VideoView.onCompletion",
      "VideoView.onError", "VideoView.onPrepared", "PigeonInternalInstanceManager.removeStrongReference"};

  /** An instance as Dart knows it: its identifier. */
  public static final class Ref {
    public final long id;

    Ref(long id) {
      this.id = id;
    }

    @Override
    public boolean equals(Object other) {
      // Equality by identifier alone lets a Ref rebuilt from logged text, as the test does, match
      // the Ref that create returned.
      return other instanceof Ref && ((Ref) other).id == id;
    }

    @Override
    public int hashCode() {
      return Long.hashCode(id);
    }

    @Override
    public String toString() {
      // The leading # is what the test looks for when it parses received lines back into Refs.
      return "#" + id;
    }
  }

  /** Dart's codec: identifiers in place of instances, the ads SDK's enums as the host writes them. */
  static final class Codec extends InteractiveMediaAdsLibraryPigeonCodec {
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      // Type 128 is the identifier tag; reading its payload into a Ref leaves instances as
      // identifiers on this side.
      if (type == (byte) 128) {
        return new Ref(((Number) readValue(buffer)).longValue());
      }
      return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      // Writing uses the same tag 128 with the id as payload, so what is written here reads back
      // through readValueOfType as the same Ref.
      if (value instanceof Ref) {
        stream.write(128);
        writeValue(stream, ((Ref) value).id);
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  private final BinaryMessenger messenger;
  private final Codec codec = new Codec();
  /**
   * Next identifier handed out by create. It starts at 0 and rises by one for each instance made
   * on this side.
   */
  private long nextId;
  /** What the host made in Dart: identifier to "Api [fields]". */
  public final Map<Long, String> made = new LinkedHashMap<>();
  /** The fields of each instance the host made in Dart. */
  public final Map<Long, List<Object>> fields = new LinkedHashMap<>();
  /** The host's calls to Dart, in order: "Api.method [args]". */
  public final List<String> received = new ArrayList<>();

  public DartSide(BinaryMessenger dartMessenger) {
    messenger = dartMessenger;
    for (String api : APIS) {
      listen(api + ".pigeon_newInstance");
    }
    for (String call : CALLS) {
      listen(call);
    }
  }

  private void listen(String name) {
    new BasicMessageChannel<Object>(messenger, PREFIX + name, codec).setMessageHandler((message, reply) -> {
      List<?> args = (List<?>) message;
      if (name.endsWith(".pigeon_newInstance")) {
        // For pigeon_newInstance, the first argument is the new instance's identifier and the rest
        // are its fields. The API name is the text before the first dot of the channel suffix.
        long id = ((Number) args.get(0)).longValue();
        String api = name.substring(0, name.indexOf('.'));
        made.put(id, api + " " + args.subList(1, args.size()));
        fields.put(id, new ArrayList<>(args.subList(1, args.size())));
      } else {
        // Recorded as the name followed by the list's text. A Ref prints as #id, so a line looks
        // like "VideoAdPlayer.loadAd [#3, #5]", which the test later parses.
        received.add(name + " " + args);
      }
      // An empty list is the success reply for a call that returns nothing.
      reply.reply(Collections.emptyList());
    });
  }

  /** Sends one call as Dart does and returns the host's reply: [result] or [code, message, details]. */
  public List<?> call(String apiAndMethod, Object... args) {
    // The reply callback runs only once the looper delivers the reply, so it is caught in a holder
    // that is read after idle().
    AtomicReference<Object> reply = new AtomicReference<>();
    new BasicMessageChannel<Object>(messenger, PREFIX + apiAndMethod, codec)
        .send(new ArrayList<>(Arrays.asList(args)), reply::set);
    idle();
    // Null when nothing answered the channel; otherwise a one-element list on success or a
    // three-element list on error.
    return (List<?>) reply.get();
  }

  /** The result of a call that must succeed. */
  public Object result(String apiAndMethod, Object... args) {
    List<?> reply = call(apiAndMethod, args);
    // Any reply other than exactly one element, null included, counts as failure.
    if (reply == null || reply.size() != 1) {
      throw new AssertionError(apiAndMethod + " failed: " + reply);
    }
    return reply.get(0);
  }

  /** Makes an instance in Dart through a Dart-side constructor with a new Dart identifier. */
  public Ref create(String apiAndConstructor, Object... args) {
    // The new id goes first, ahead of the constructor's own arguments. For example, create with
    // 4000L and 10000L sends [id, 4000, 10000].
    Ref ref = new Ref(nextId++);
    Object[] all = new Object[args.length + 1];
    all[0] = ref.id;
    System.arraycopy(args, 0, all, 1, args.length);
    result(apiAndConstructor, all);
    return ref;
  }

  public void idle() {
    // Runs every task queued on Robolectric's main looper, which is where channel messages and
    // their replies are delivered in this setup.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
