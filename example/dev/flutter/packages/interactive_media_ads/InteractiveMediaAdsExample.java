/*
 * Drives the ads plug-in from the Dart end of a Flutter engine, sending each Pigeon message by
 * name through DartSide. It sets up the SDK, sends a failing request and then a working one, and
 * plays the ad on Dart's player while reporting play, progress, pause and resume. Finally it
 * clears the instance manager and destroys the engine. Every reply is printed by send or create,
 * followed by any host-to-Dart calls that arrived since the last print. The printing relies on the
 * shown counter advancing through dart.received in order.
 */
package dev.flutter.packages.interactive_media_ads;

import dev.flutter.packages.interactive_media_ads.DartSide.Ref;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start of the ads plug-in: the Flutter engine's part. The plug-in is attached to the engine
 * stand-in, and the Pigeon messages that the plug-in's Dart code sends go in on the engine's Dart
 * side: set the SDK up, request ads, run the ad on Dart's video player, and tell the SDK what the
 * player did. Every reply and every call that reaches Dart is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveMediaAdsExample {
  /**
   * Index of the first entry in dart.received not yet printed, so each call prints only the
   * messages it caused.
   */
  private DartSide dart;
  private int shown;

  /**
   * Sends one message and returns the reply's single element, or null when the reply is null or
   * holds anything other than exactly one item. Printed replies are cut to 160 characters.
   */
  private Object send(String call, Object... args) {
    List<?> reply = dart.call(call, args);
    String answer = String.valueOf(reply);
    System.out.println("[ima] dart -> " + call + " " + java.util.Arrays.toString(args) + " => "
        + (answer.length() > 160 ? answer.substring(0, 160) + "..." : answer));
    printReceived();
    return reply != null && reply.size() == 1 ? reply.get(0) : null;
  }

  private Ref create(String constructor, Object... args) {
    Ref ref = dart.create(constructor, args);
    System.out.println("[ima] dart -> " + constructor + " made " + ref);
    printReceived();
    return ref;
  }

  /**
   * Instance ids are read as the text between the last '#' and the final character. A line ending
   * in "#12)" yields 12, which is looked up in dart.made to show what Dart created.
   */
  private void printReceived() {
    for (; shown < dart.received.size(); shown++) {
      String line = dart.received.get(shown);
      String made = "";
      if (line.startsWith("AdEventListener.onAdEvent") || line.startsWith("AdErrorListener.onAdError")) {
        long id = Long.parseLong(line.substring(line.lastIndexOf('#') + 1, line.length() - 1));
        made = "  (" + dart.made.get(id) + ")";
      }
      System.out.println("[ima]   host -> dart " + line + made);
    }
  }

  @Test
  public void run() {
    FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    engine.getPlugins().add(new InteractiveMediaAdsPlugin());
    dart = new DartSide(engine.getDartSide());
    System.out.println("[ima] plug-in attached to the engine");

    Ref factory = create("ImaSdkFactory.instance");
    Object settings = send("ImaSdkFactory.createImaSdkSettings", factory);
    Ref container = create("FrameLayout.pigeon_defaultConstructor");
    Ref player = create("VideoAdPlayer.pigeon_defaultConstructor");
    Object display = send("ImaSdkFactory.createAdDisplayContainer", container, player);
    Object loader = send("ImaSdkFactory.createAdsLoader", factory, settings, display);
    send("AdsLoader.addAdsLoadedListener", loader, create("AdsLoadedListener.pigeon_defaultConstructor"));
    send("AdsLoader.addAdErrorListener", loader, create("AdErrorListener.pigeon_defaultConstructor"));

    // A request whose tag is not a URL goes first, so any error-listener traffic it causes is
    // printed before the real load.
    Object badRequest = send("ImaSdkFactory.createAdsRequest", factory);
    send("AdsRequest.setAdTagUrl", badRequest, "no ad tag");
    send("AdsLoader.requestAds", loader, badRequest);

    Object request = send("ImaSdkFactory.createAdsRequest", factory);
    send("AdsRequest.setAdTagUrl", request, "https://ads.example/tag?sz=640x480");
    Ref content = create("ContentProgressProvider.pigeon_defaultConstructor");
    send("AdsRequest.setContentProgressProvider", request, content);
    send("AdsLoader.requestAds", loader, request);

    // Assumes the last message Dart received is the loaded event. Its trailing '#id' names the
    // event, and the event's first field is the ads manager.
    String loaded = dart.received.get(dart.received.size() - 1);
    Ref event = new Ref(Long.parseLong(loaded.substring(loaded.lastIndexOf('#') + 1, loaded.length() - 1)));
    Ref manager = (Ref) dart.fields.get(event.id).get(0);
    System.out.println("[ima] Dart's ads manager: " + manager + " " + dart.made.get(manager.id));
    send("BaseManager.addAdEventListener", manager, create("AdEventListener.pigeon_defaultConstructor"));

    send("BaseManager.init", manager, null);
    // Takes the first callback the player was given and the first instance Dart made whose
    // description starts with "AdMediaInfo". Both must exist, or get() throws.
    String addCallback = dart.received.stream()
        .filter(line -> line.startsWith("VideoAdPlayer.addCallback")).findFirst().get();
    Ref callback = new Ref(Long.parseLong(addCallback.substring(addCallback.lastIndexOf('#') + 1, addCallback.length() - 1)));
    Ref media = dart.made.keySet().stream().filter(id -> dart.made.get(id).startsWith("AdMediaInfo"))
        .map(Ref::new).findFirst().get();
    send("AdsManager.start", manager);
    send("VideoAdPlayerCallback.onPlay", callback, media);
    // Progress of 2500 out of 10000, a quarter of the way through.
    Ref progress = create("VideoProgressUpdate.pigeon_defaultConstructor", 2500L, 10000L);
    send("VideoAdPlayer.setAdProgress", player, progress);
    send("VideoAdPlayerCallback.onAdProgress", callback, media, progress);
    Object progressInfo = send("BaseManager.getAdProgressInfo", manager);
    System.out.println("[ima] ad progress in Dart: " + dart.made.get(((Ref) progressInfo).id));
    send("AdsManager.pause", manager);
    send("VideoAdPlayerCallback.onPause", callback, media);
    send("AdsManager.resume", manager);
    send("VideoAdPlayerCallback.onResume", callback, media);
    send("AdsManager.skip", manager);
    send("BaseManager.destroy", manager);

    // After the strong reference is dropped and the instance manager is cleared, the request's ref
    // is reused so its reply shows how the host treats it.
    send("PigeonInternalInstanceManager.removeStrongReference", content.id);
    send("PigeonInternalInstanceManager.clear");
    send("AdsRequest.setAdTagUrl", request, "https://ads.example/after-restart");
    engine.destroy();
    // Calls again after engine.destroy() and prints whatever comes back.
    System.out.println("[ima] engine destroyed; a call now gets " + dart.call("ImaSdkFactory.instance", 99L));
  }
}
