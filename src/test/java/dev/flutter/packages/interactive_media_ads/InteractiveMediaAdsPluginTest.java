/*
 * Drives the interactive media ads plug-in end to end through a FlutterEngine, with DartSide
 * sending Dart's calls and recording the host's calls and made instances. setUpLoader, requestAds
 * and loadedAdsManager replay Dart's setup in the order the host needs. The factory, settings,
 * container and player exist before the loader, and the loader has its listeners before ads are
 * requested. lastArgs, calls and eventTypes read DartSide's text log back into Refs, call names
 * and event types. Some tests remove the plug-in and set up a ProxyApiRegistrar on the same engine
 * to reach its instance manager directly.
 */
package dev.flutter.packages.interactive_media_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import dev.flutter.packages.interactive_media_ads.DartSide.Ref;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteractiveMediaAdsPluginTest {
  private FlutterEngine engine;
  private DartSide dart;
  /**
   * Shared between helpers and tests: setUpLoader fills factory, player, loader and
   * loadedListener, and requestAds and the assertions read them later.
   */
  private Ref factory;
  private Ref player;
  private Ref loader;
  private Ref loadedListener;

  @Before
  public void attach() {
    // Each test starts from a new engine. The plug-in is added before DartSide starts listening on
    // the engine's Dart side.
    engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    engine.getPlugins().add(new InteractiveMediaAdsPlugin());
    dart = new DartSide(engine.getDartSide());
  }

  /** Dart's setup: settings, a display container on a view group, a loader with both listeners. */
  private void setUpLoader() {
    factory = dart.create("ImaSdkFactory.instance");
    // Host-made instances come back as Refs through the codec, so a result can be passed straight
    // into the next call.
    Object settings = dart.result("ImaSdkFactory.createImaSdkSettings", factory);
    dart.result("ImaSdkSettings.setLanguage", settings, "de");
    Ref container = dart.create("FrameLayout.pigeon_defaultConstructor");
    player = dart.create("VideoAdPlayer.pigeon_defaultConstructor");
    Object display = dart.result("ImaSdkFactory.createAdDisplayContainer", container, player);
    loader = (Ref) dart.result("ImaSdkFactory.createAdsLoader", factory, settings, display);
    loadedListener = dart.create("AdsLoadedListener.pigeon_defaultConstructor");
    dart.result("AdsLoader.addAdsLoadedListener", loader, loadedListener);
    dart.result("AdsLoader.addAdErrorListener", loader, dart.create("AdErrorListener.pigeon_defaultConstructor"));
  }

  private void requestAds(String adTagUrl) {
    Ref request = (Ref) dart.result("ImaSdkFactory.createAdsRequest", factory);
    dart.result("AdsRequest.setAdTagUrl", request, adTagUrl);
    dart.result("AdsRequest.setContentProgressProvider", request,
        dart.create("ContentProgressProvider.pigeon_defaultConstructor"));
    dart.result("AdsLoader.requestAds", loader, request);
  }

  private Ref loadedAdsManager() {
    setUpLoader();
    requestAds("https://ads.example/tag?sz=640x480");
    // The loaded event is the call's second argument, and the event's first field is the
    // AdsManager the host made in Dart.
    Ref event = (Ref) lastArgs("AdsLoadedListener.onAdsManagerLoaded").get(1);
    Ref manager = (Ref) dart.fields.get(event.id).get(0);
    dart.result("BaseManager.addAdEventListener", manager, dart.create("AdEventListener.pigeon_defaultConstructor"));
    return manager;
  }

  /** The arguments of the last host call of this name that reached Dart. */
  private List<Object> lastArgs(String call) {
    // Scans from the end, so the latest call with that name wins.
    for (int i = dart.received.size() - 1; i >= 0; i--) {
      String line = dart.received.get(i);
      if (line.startsWith(call + " ")) {
        List<Object> args = new ArrayList<>();
        // Cuts off the name, the space and the opening bracket, plus the closing bracket, then
        // splits on ", ". For "X.m [#1, #2]" this yields "#1" and "#2", which become Ref 1 and Ref
        // 2; any other part stays as text.
        for (String part : line.substring(call.length() + 2, line.length() - 1).split(", ")) {
          args.add(part.startsWith("#") ? new Ref(Long.parseLong(part.substring(1))) : part);
        }
        return args;
      }
    }
    throw new AssertionError(call + " did not reach Dart: " + dart.received);
  }

  private List<String> calls(String prefix) {
    List<String> names = new ArrayList<>();
    for (String line : dart.received) {
      if (line.startsWith(prefix)) {
        // Keeps only the call name, the text before the first space.
        names.add(line.substring(0, line.indexOf(' ')));
      }
    }
    return names;
  }

  private List<AdEvent.AdEventType> eventTypes() {
    List<AdEvent.AdEventType> types = new ArrayList<>();
    for (String line : dart.received) {
      if (line.startsWith("AdEventListener.onAdEvent ")) {
        // The event is the last Ref in the line, read from the last # up to the closing bracket.
        // Its first field is the event type.
        long event = Long.parseLong(line.substring(line.lastIndexOf('#') + 1, line.length() - 1));
        types.add((AdEvent.AdEventType) dart.fields.get(event).get(0));
      }
    }
    return types;
  }

  @Test
  public void requestedAdsReachTheLoadedListenerWithAnAdsManager() {
    setUpLoader();
    requestAds("https://ads.example/tag?sz=640x480");

    List<Object> args = lastArgs("AdsLoadedListener.onAdsManagerLoaded");
    // The listener receives itself first and the loaded event second.
    assertEquals(loadedListener, args.get(0));
    Ref manager = (Ref) dart.fields.get(((Ref) args.get(1)).id).get(0);
    // The AdsManager was made in Dart with the single field [0.0], and the settings were made with
    // no fields.
    assertEquals("AdsManager [[0.0]]", dart.made.get(manager.id));
    assertTrue(dart.made.containsValue("ImaSdkSettings []"));
    // A good request must not reach the error listener at all.
    assertTrue(calls("AdErrorListener.").isEmpty());
  }

  @Test
  public void aBadAdTagReachesTheErrorListener() {
    setUpLoader();
    requestAds("not an ad tag");

    // An unparsable tag reaches the error listener instead. The error's first three fields are
    // INVALID_ARGUMENTS, 1101 and LOAD, and the loaded listener is never called.
    Ref event = (Ref) lastArgs("AdErrorListener.onAdError").get(1);
    Ref error = (Ref) dart.fields.get(event.id).get(0);
    assertEquals(Arrays.asList(AdError.AdErrorCode.INVALID_ARGUMENTS, 1101L, AdError.AdErrorType.LOAD),
        dart.fields.get(error.id).subList(0, 3));
    assertTrue(calls("AdsLoadedListener.").isEmpty());
  }

  @Test
  public void theAdsManagerDrivesDartsPlayerAndSendsAdEvents() {
    Ref manager = loadedAdsManager();

    // init with no rendering settings makes the host register a callback with Dart's player and
    // ask it to load the ad's media info.
    dart.result("BaseManager.init", manager, null);
    Ref callback = (Ref) lastArgs("VideoAdPlayer.addCallback").get(1);
    Ref info = (Ref) lastArgs("VideoAdPlayer.loadAd").get(1);
    // The media info was made in Dart with the media URL as its only field.
    assertEquals("AdMediaInfo [https://ads.example/stand-in-ad.mp4]", dart.made.get(info.id));
    dart.result("AdsManager.start", manager);
    // Each manager command is answered by reporting the matching player state back through the
    // callback, so the manager sees the state it asked for before the next command.
    dart.result("VideoAdPlayerCallback.onPlay", callback, info);
    dart.result("AdsManager.pause", manager);
    dart.result("VideoAdPlayerCallback.onPause", callback, info);
    dart.result("AdsManager.resume", manager);
    dart.result("VideoAdPlayerCallback.onResume", callback, info);
    dart.result("AdsManager.skip", manager);
    dart.result("BaseManager.destroy", manager);

    // Player calls arrive in command order. resume shows up as a second playAd, and skip as
    // stopAd; destroy then removes the callback and releases the player.
    assertEquals(Arrays.asList("VideoAdPlayer.addCallback", "VideoAdPlayer.loadAd", "VideoAdPlayer.playAd",
        "VideoAdPlayer.pauseAd", "VideoAdPlayer.playAd", "VideoAdPlayer.stopAd", "VideoAdPlayer.removeCallback",
        "VideoAdPlayer.release"), calls("VideoAdPlayer."));
    // Ad events follow the same order, with CONTENT_PAUSE_REQUESTED before STARTED and
    // CONTENT_RESUME_REQUESTED before ALL_ADS_COMPLETED.
    assertEquals(Arrays.asList(AdEvent.AdEventType.LOADED, AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
        AdEvent.AdEventType.STARTED, AdEvent.AdEventType.PAUSED, AdEvent.AdEventType.RESUMED,
        AdEvent.AdEventType.SKIPPED, AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
        AdEvent.AdEventType.ALL_ADS_COMPLETED), eventTypes());
    // release is sent for the Dart-made player itself, matching the Ref that create returned.
    assertEquals(player, lastArgs("VideoAdPlayer.release").get(0));
  }

  @Test
  public void dartsProgressAndEndReachTheSdk() {
    Ref manager = loadedAdsManager();
    dart.result("BaseManager.init", manager, null);
    Ref callback = (Ref) lastArgs("VideoAdPlayer.addCallback").get(1);
    Ref info = (Ref) lastArgs("VideoAdPlayer.loadAd").get(1);

    // Before any progress report there is no progress info.
    assertNull(dart.result("BaseManager.getAdProgressInfo", manager));
    // The arguments are current time and duration in milliseconds, the same order the next test
    // reads back as getCurrentTimeMs and getDurationMs.
    Ref progress = dart.create("VideoProgressUpdate.pigeon_defaultConstructor", 4000L, 10000L);
    dart.result("VideoAdPlayerCallback.onAdProgress", callback, info, progress);
    Ref progressInfo = (Ref) dart.result("BaseManager.getAdProgressInfo", manager);
    // The host converts the millisecond report to seconds: 4000 ms appears as 4.0 and 10000 ms as
    // 10.0 among the progress info fields.
    assertEquals(Arrays.asList(10.0, 10.0, 1L, 4.0, 10.0, 1L), dart.fields.get(progressInfo.id));

    dart.result("VideoAdPlayerCallback.onEnded", callback, info);
    // After onEnded the events are LOADED, then COMPLETED, CONTENT_RESUME_REQUESTED and
    // ALL_ADS_COMPLETED.
    assertEquals(Arrays.asList(AdEvent.AdEventType.LOADED, AdEvent.AdEventType.COMPLETED,
        AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, AdEvent.AdEventType.ALL_ADS_COMPLETED), eventTypes());
  }

  private ProxyApiRegistrar registrarOnTheEngine() {
    // Removing the plug-in first leaves the engine's channels to a registrar built here, whose
    // instance manager the test can then read.
    engine.getPlugins().remove(InteractiveMediaAdsPlugin.class);
    ProxyApiRegistrar registrar = new ProxyApiRegistrar(engine.getDartExecutor(), RuntimeEnvironment.getApplication());
    registrar.setUp();
    return registrar;
  }

  @Test
  public void dartSetsThePlayersAndTheContentsProgress() {
    ProxyApiRegistrar registrar = registrarOnTheEngine();
    Ref player = dart.create("VideoAdPlayer.pigeon_defaultConstructor");
    Ref provider = dart.create("ContentProgressProvider.pigeon_defaultConstructor");
    Ref adProgress = dart.create("VideoProgressUpdate.pigeon_defaultConstructor", 1500L, 30000L);
    Ref notReady = dart.create("VideoProgressUpdate.videoTimeNotReady");

    // Dart pushes values into host-side objects; the test then reads them back from the native
    // instances stored under the same ids.
    dart.result("VideoAdPlayer.setAdProgress", player, adProgress);
    dart.result("VideoAdPlayer.setVolume", player, 70L);
    dart.result("ContentProgressProvider.setContentProgress", provider, notReady);

    VideoAdPlayer nativePlayer = (VideoAdPlayer) registrar.getInstanceManager().getInstance(player.id);
    assertEquals(1500L, nativePlayer.getAdProgress().getCurrentTimeMs());
    assertEquals(30000L, nativePlayer.getAdProgress().getDurationMs());
    // The volume is sent as a long and read back from the player as an int.
    assertEquals(70, nativePlayer.getVolume());
    // videoTimeNotReady maps to the SDK's shared VIDEO_TIME_NOT_READY constant, the very same
    // object.
    assertSame(VideoProgressUpdate.VIDEO_TIME_NOT_READY,
        ((ContentProgressProvider) registrar.getInstanceManager().getInstance(provider.id)).getContentProgress());
  }

  @Test
  public void dartRemovesStrongReferencesAndClearsOnHotRestart() {
    InteractiveMediaAdsLibraryPigeonInstanceManager instances = registrarOnTheEngine().getInstanceManager();
    Ref provider = dart.create("ContentProgressProvider.pigeon_defaultConstructor");
    Object nativeProvider = instances.getInstance(provider.id);

    // Removing the strong reference replies with a single null result. After that the manager's
    // remove returns null, while getInstance still finds the same object.
    assertEquals(Collections.singletonList(null),
        dart.call("PigeonInternalInstanceManager.removeStrongReference", provider.id));
    assertNull(instances.remove(provider.id));
    assertSame(nativeProvider, instances.getInstance(provider.id));

    // clear forgets every id and instance. A later call on the old Ref then fails on the host and
    // comes back in the three-element error form, led by NullPointerException.
    dart.result("PigeonInternalInstanceManager.clear");
    assertNull(instances.getInstance(provider.id));
    assertFalse(instances.containsInstance(nativeProvider));
    List<?> reply = dart.call("ContentProgressProvider.setContentProgress", provider, null);
    assertEquals(3, reply.size());
    assertEquals("NullPointerException", reply.get(0));
  }

  @Test
  public void aDetachedPluginAnswersNoChannel() {
    engine.destroy();

    // With the engine destroyed no handler answers, so call returns null.
    assertNull(dart.call("ImaSdkFactory.instance", 0L));
  }

  @Test
  public void dartsRepliesBecomeResults() {
    List<Object> results = new ArrayList<>();
    Function1<Object, Unit> callback = result -> {
      // exceptionOf gives null for a successful result and the Throwable otherwise.
      Throwable error = PigeonResults.exceptionOf(result);
      results.add(error == null ? "ok" : error.toString());
      return Unit.INSTANCE;
    };

    // An empty reply is success. A three-element reply becomes a FlutterError with the given code,
    // message and details. A null reply becomes a channel-error naming the channel the call was
    // sent on.
    PigeonApiAdsManager.a(callback, Collections.emptyList());
    PigeonApiAdsManager.a(callback, Arrays.asList("bad", "Dart failed", null));
    PigeonApiVideoAdPlayer.e(callback, null);

    assertEquals(Arrays.asList("ok", "FlutterError(bad, Dart failed, null)",
        "FlutterError(channel-error, Unable to establish connection on channel: "
            + "'dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.release'., )"), results);
  }
}
