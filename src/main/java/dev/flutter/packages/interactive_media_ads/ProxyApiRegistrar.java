/*
 * Binds every proxy API of the plug-in to one BinaryMessenger and carries the plumbing they share.
 * The constructor builds the instance manager and the codec. setUp installs handlers for every API
 * that Dart calls, and tearDown removes them and stops the finalization listener. Calls from Dart
 * pass through setUpChannels and handle, which turn a thrown exception into an error reply. Calls
 * to Dart go through callDart or newInstance, and completeUnit turns Dart's replies into a
 * kotlin.Result for the caller's callback. Setting ignoreCallsToDart cuts every outgoing path
 * short with an ignore-calls-error failure.
 */
package dev.flutter.packages.interactive_media_ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.IntFunction;
import java.util.function.LongFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the instance manager, the codec and every proxy API of the plug-in on one messenger, sets
 * their channels up and tears them down, and carries the Pigeon message forms: a call from Dart
 * is a list (instance or identifier first), a reply is [result] or [code, message, details].
 */
public class ProxyApiRegistrar {
  /**
   * Every channel name is this prefix, the API name, a dot and the method, for example
   * dev.flutter.pigeon.interactive_media_ads.ViewGroup.addView.
   */
  static final String CHANNEL_PREFIX = "dev.flutter.pigeon.interactive_media_ads.";
  private static final String TAG = "ProxyApiRegistrar";

  public final BinaryMessenger binaryMessenger;
  public final Context context;
  /**
   * While true, callDart, newInstance and newInstanceUnsupported fail the callback at once with
   * ignore-calls-error and send nothing.
   */
  public boolean ignoreCallsToDart;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final InteractiveMediaAdsLibraryPigeonInstanceManagerApi instanceManagerApi;
  private final InteractiveMediaAdsLibraryPigeonInstanceManager instanceManager;
  private final InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec codec;
  /**
   * Field initializers run before the constructor body, so each API receives this registrar while
   * instanceManager and codec are still null. The View, ViewGroup and VideoView constructors only
   * store the reference.
   */
  private final PigeonApiAd pigeonApiAd = new PigeonApiAd(this);
  private final PigeonApiAdDisplayContainer pigeonApiAdDisplayContainer = new PigeonApiAdDisplayContainer(this);
  private final PigeonApiAdError pigeonApiAdError = new PigeonApiAdError(this);
  private final PigeonApiAdErrorEvent pigeonApiAdErrorEvent = new PigeonApiAdErrorEvent(this);
  /**
   * The listener, player and VideoView APIs get host subclasses here, such as
   * AdErrorListenerProxyApi; the other APIs use the generated classes unchanged.
   */
  private final PigeonApiAdErrorListener pigeonApiAdErrorListener = new AdErrorListenerProxyApi(this);
  private final PigeonApiAdEvent pigeonApiAdEvent = new PigeonApiAdEvent(this);
  private final PigeonApiAdEventListener pigeonApiAdEventListener = new AdEventListenerProxyApi(this);
  private final PigeonApiAdMediaInfo pigeonApiAdMediaInfo = new PigeonApiAdMediaInfo(this);
  private final PigeonApiAdPodInfo pigeonApiAdPodInfo = new PigeonApiAdPodInfo(this);
  private final PigeonApiAdProgressInfo pigeonApiAdProgressInfo = new PigeonApiAdProgressInfo(this);
  private final PigeonApiAdSlot pigeonApiAdSlot = new PigeonApiAdSlot(this);
  private final PigeonApiAdsLoadedListener pigeonApiAdsLoadedListener = new AdsLoadedListenerProxyApi(this);
  private final PigeonApiAdsLoader pigeonApiAdsLoader = new PigeonApiAdsLoader(this);
  private final PigeonApiAdsManager pigeonApiAdsManager = new PigeonApiAdsManager(this);
  private final PigeonApiAdsManagerLoadedEvent pigeonApiAdsManagerLoadedEvent = new PigeonApiAdsManagerLoadedEvent(this);
  private final PigeonApiAdsRenderingSettings pigeonApiAdsRenderingSettings = new PigeonApiAdsRenderingSettings(this);
  private final PigeonApiAdsRequest pigeonApiAdsRequest = new PigeonApiAdsRequest(this);
  private final PigeonApiBaseDisplayContainer pigeonApiBaseDisplayContainer = new PigeonApiBaseDisplayContainer(this);
  private final PigeonApiBaseManager pigeonApiBaseManager = new PigeonApiBaseManager(this);
  private final PigeonApiCompanionAd pigeonApiCompanionAd = new PigeonApiCompanionAd(this);
  private final PigeonApiCompanionAdSlot pigeonApiCompanionAdSlot = new PigeonApiCompanionAdSlot(this);
  private final PigeonApiCompanionAdSlotClickListener pigeonApiCompanionAdSlotClickListener = new CompanionAdSlotClickListenerProxyApi(this);
  private final PigeonApiContentProgressProvider pigeonApiContentProgressProvider = new PigeonApiContentProgressProvider(this);
  private final PigeonApiFrameLayout pigeonApiFrameLayout = new PigeonApiFrameLayout(this);
  private final PigeonApiImaSdkFactory pigeonApiImaSdkFactory = new PigeonApiImaSdkFactory(this);
  private final PigeonApiImaSdkSettings pigeonApiImaSdkSettings = new PigeonApiImaSdkSettings(this);
  private final PigeonApiMediaPlayer pigeonApiMediaPlayer = new PigeonApiMediaPlayer(this);
  private final PigeonApiUniversalAdId pigeonApiUniversalAdId = new PigeonApiUniversalAdId(this);
  private final PigeonApiVideoAdPlayer pigeonApiVideoAdPlayer = new VideoAdPlayerProxyApi(this);
  private final PigeonApiVideoAdPlayerCallback pigeonApiVideoAdPlayerCallback = new PigeonApiVideoAdPlayerCallback(this);
  private final PigeonApiVideoProgressUpdate pigeonApiVideoProgressUpdate = new PigeonApiVideoProgressUpdate(this);
  private final PigeonApiVideoView pigeonApiVideoView = new VideoViewProxyApi(this);
  private final PigeonApiView pigeonApiView = new PigeonApiView(this);
  private final PigeonApiViewGroup pigeonApiViewGroup = new PigeonApiViewGroup(this);

  public ProxyApiRegistrar(BinaryMessenger binaryMessenger, Context context) {
    this.binaryMessenger = binaryMessenger;
    this.context = context;
    // Assigned before create is called, because the lambda given to create reads it.
    instanceManagerApi = new InteractiveMediaAdsLibraryPigeonInstanceManagerApi(binaryMessenger);
    // When the instance manager hands an identifier to this lambda, Dart is told to drop its
    // strong reference. Nothing waits for the answer, so a failure is only logged.
    instanceManager = InteractiveMediaAdsLibraryPigeonInstanceManager.create(identifier ->
        instanceManagerApi.removeStrongReference(identifier,
            result -> logFailure("removeStrongReference(" + identifier + ")", result)));
    // Built last; the codec receives this registrar.
    codec = new InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec(this);
  }

  public InteractiveMediaAdsLibraryPigeonInstanceManager getInstanceManager() {
    return instanceManager;
  }

  public MessageCodec<Object> getCodec() {
    return codec;
  }

  public PigeonApiAd getPigeonApiAd() {
    return pigeonApiAd;
  }

  public PigeonApiAdDisplayContainer getPigeonApiAdDisplayContainer() {
    return pigeonApiAdDisplayContainer;
  }

  public PigeonApiAdError getPigeonApiAdError() {
    return pigeonApiAdError;
  }

  public PigeonApiAdErrorEvent getPigeonApiAdErrorEvent() {
    return pigeonApiAdErrorEvent;
  }

  public PigeonApiAdErrorListener getPigeonApiAdErrorListener() {
    return pigeonApiAdErrorListener;
  }

  public PigeonApiAdEvent getPigeonApiAdEvent() {
    return pigeonApiAdEvent;
  }

  public PigeonApiAdEventListener getPigeonApiAdEventListener() {
    return pigeonApiAdEventListener;
  }

  public PigeonApiAdMediaInfo getPigeonApiAdMediaInfo() {
    return pigeonApiAdMediaInfo;
  }

  public PigeonApiAdPodInfo getPigeonApiAdPodInfo() {
    return pigeonApiAdPodInfo;
  }

  public PigeonApiAdProgressInfo getPigeonApiAdProgressInfo() {
    return pigeonApiAdProgressInfo;
  }

  public PigeonApiAdSlot getPigeonApiAdSlot() {
    return pigeonApiAdSlot;
  }

  public PigeonApiAdsLoadedListener getPigeonApiAdsLoadedListener() {
    return pigeonApiAdsLoadedListener;
  }

  public PigeonApiAdsLoader getPigeonApiAdsLoader() {
    return pigeonApiAdsLoader;
  }

  public PigeonApiAdsManager getPigeonApiAdsManager() {
    return pigeonApiAdsManager;
  }

  public PigeonApiAdsManagerLoadedEvent getPigeonApiAdsManagerLoadedEvent() {
    return pigeonApiAdsManagerLoadedEvent;
  }

  public PigeonApiAdsRenderingSettings getPigeonApiAdsRenderingSettings() {
    return pigeonApiAdsRenderingSettings;
  }

  public PigeonApiAdsRequest getPigeonApiAdsRequest() {
    return pigeonApiAdsRequest;
  }

  public PigeonApiBaseDisplayContainer getPigeonApiBaseDisplayContainer() {
    return pigeonApiBaseDisplayContainer;
  }

  public PigeonApiBaseManager getPigeonApiBaseManager() {
    return pigeonApiBaseManager;
  }

  public PigeonApiCompanionAd getPigeonApiCompanionAd() {
    return pigeonApiCompanionAd;
  }

  public PigeonApiCompanionAdSlot getPigeonApiCompanionAdSlot() {
    return pigeonApiCompanionAdSlot;
  }

  public PigeonApiCompanionAdSlotClickListener getPigeonApiCompanionAdSlotClickListener() {
    return pigeonApiCompanionAdSlotClickListener;
  }

  public PigeonApiContentProgressProvider getPigeonApiContentProgressProvider() {
    return pigeonApiContentProgressProvider;
  }

  public PigeonApiFrameLayout getPigeonApiFrameLayout() {
    return pigeonApiFrameLayout;
  }

  public PigeonApiImaSdkFactory getPigeonApiImaSdkFactory() {
    return pigeonApiImaSdkFactory;
  }

  public PigeonApiImaSdkSettings getPigeonApiImaSdkSettings() {
    return pigeonApiImaSdkSettings;
  }

  public PigeonApiMediaPlayer getPigeonApiMediaPlayer() {
    return pigeonApiMediaPlayer;
  }

  public PigeonApiUniversalAdId getPigeonApiUniversalAdId() {
    return pigeonApiUniversalAdId;
  }

  public PigeonApiVideoAdPlayer getPigeonApiVideoAdPlayer() {
    return pigeonApiVideoAdPlayer;
  }

  public PigeonApiVideoAdPlayerCallback getPigeonApiVideoAdPlayerCallback() {
    return pigeonApiVideoAdPlayerCallback;
  }

  public PigeonApiVideoProgressUpdate getPigeonApiVideoProgressUpdate() {
    return pigeonApiVideoProgressUpdate;
  }

  public PigeonApiVideoView getPigeonApiVideoView() {
    return pigeonApiVideoView;
  }

  public PigeonApiView getPigeonApiView() {
    return pigeonApiView;
  }

  public PigeonApiViewGroup getPigeonApiViewGroup() {
    return pigeonApiViewGroup;
  }

  /**
   * Only calls from Dart need handlers; calls to Dart need no setup, because callDart opens its
   * channel on each call.
   */
  public void setUp() {
    setUpMessageHandlers(true);
  }

  public void tearDown() {
    // With on = false every Companion receives a null api, which clears each channel's handler.
    setUpMessageHandlers(false);
    instanceManager.stopFinalizationListener();
  }

  /**
   * One routine serves both setUp and tearDown, so both cover the same channels. APIs that Dart
   * never calls, such as View, have no entry here.
   */
  private void setUpMessageHandlers(boolean on) {
    // The instance manager's own channels take the instance manager itself rather than an API
    // object.
    InteractiveMediaAdsLibraryPigeonInstanceManagerApi.Companion.setUpMessageHandlers(
        binaryMessenger, on ? instanceManager : null);
    PigeonApiAdErrorListener.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdErrorListener : null);
    PigeonApiAdEventListener.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdEventListener : null);
    PigeonApiAdSlot.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdSlot : null);
    PigeonApiAdsLoadedListener.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdsLoadedListener : null);
    PigeonApiAdsLoader.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdsLoader : null);
    PigeonApiAdsManager.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdsManager : null);
    PigeonApiAdsRenderingSettings.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdsRenderingSettings : null);
    PigeonApiAdsRequest.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiAdsRequest : null);
    PigeonApiBaseDisplayContainer.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiBaseDisplayContainer : null);
    PigeonApiBaseManager.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiBaseManager : null);
    PigeonApiCompanionAdSlot.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiCompanionAdSlot : null);
    PigeonApiCompanionAdSlotClickListener.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiCompanionAdSlotClickListener : null);
    PigeonApiContentProgressProvider.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiContentProgressProvider : null);
    PigeonApiFrameLayout.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiFrameLayout : null);
    PigeonApiImaSdkFactory.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiImaSdkFactory : null);
    PigeonApiImaSdkSettings.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiImaSdkSettings : null);
    PigeonApiMediaPlayer.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiMediaPlayer : null);
    PigeonApiVideoAdPlayer.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiVideoAdPlayer : null);
    PigeonApiVideoAdPlayerCallback.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiVideoAdPlayerCallback : null);
    PigeonApiVideoProgressUpdate.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiVideoProgressUpdate : null);
    PigeonApiVideoView.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiVideoView : null);
    PigeonApiViewGroup.Companion.setUpMessageHandlers(binaryMessenger, on ? pigeonApiViewGroup : null);
  }

  /** Runs the callback on the main thread, where the channels are used. */
  public void runOnMainThread(Runnable callback) {
    // Handler.post always queues, so the posted runnable runs on a later turn of the main loop,
    // even when the caller is already on the main thread.
    mainHandler.post(new CleanupRunnable(callback, 2));
  }

  public static void a(Runnable callback) {
    // Runs the callback directly on the calling thread; nothing is posted.
    callback.run();
  }

  /** Sets (or, without a registrar, clears) the handlers of one API's channels; selector = index in methods. */
  static void setUpChannels(BinaryMessenger messenger, ProxyApiRegistrar registrar, String api, String[] methods,
                            IntFunction<BasicMessageChannel.MessageHandler> handlers) {
    // i is both the position in methods and the selector passed to handlers, so handlers.apply(i)
    // must serve methods[i].
    for (int i = 0; i < methods.length; i++) {
      // A channel is still needed to clear its handler, so the instance manager API's codec is
      // used when no registrar is given.
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, CHANNEL_PREFIX + api + "." + methods[i],
          registrar == null ? InteractiveMediaAdsLibraryPigeonInstanceManagerApi.codec() : registrar.codec);
      channel.setMessageHandler(registrar == null ? null : handlers.apply(i));
    }
  }

  /** Runs one call from Dart and replies with [result] or the wrapped error. */
  static void handle(BasicMessageChannel.Reply reply, Callable<Object> call) {
    List<Object> wrapped;
    try {
      // A call that returns null replies [null], because singletonList accepts null.
      wrapped = Collections.singletonList(call.call());
    } catch (Throwable exception) {
      // Throwable is caught, so Errors as well as exceptions become an error reply instead of
      // escaping to the messenger.
      wrapped = wrapError(exception);
    }
    reply.reply(wrapped);
  }

  static List<Object> wrapError(Throwable exception) {
    // A FlutterError keeps the code, message and details it was built with.
    if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      return Arrays.asList(error.code, error.getMessage(), error.details);
    }
    // Any other throwable becomes [simple class name, toString(), cause and stack trace]. For
    // example, new IllegalStateException("x") gives IllegalStateException, then
    // java.lang.IllegalStateException: x, then Cause: null, Stacktrace: followed by the trace.
    return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
  }

  static long identifier(Object value) {
    // Any Number works, so an Integer or a Long from the codec both yield a long; anything else
    // throws ClassCastException.
    return ((Number) value).longValue();
  }

  /** Sends a call to Dart, unless calls to Dart are ignored. */
  void callDart(Function1 callback, String api, String method, List<Object> args, BasicMessageChannel.Reply reply) {
    if (ignoreCallsToDart) {
      // The callback fails at once, and the reply handler never runs.
      callback.invoke(PigeonResults.failure(new FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "")));
      return;
    }
    // A new channel object is made for each call. The codec encodes args, and reply receives
    // Dart's raw answer.
    new BasicMessageChannel<Object>(binaryMessenger, CHANNEL_PREFIX + api + "." + method, codec).send(args, reply);
  }

  /** Makes the Dart instance of a native object that Dart does not know yet; args gets its new identifier. */
  void newInstance(Object instance, Function1 callback, String api, BasicMessageChannel.Reply reply,
                   LongFunction<List<Object>> args) {
    // The ignore check comes first, so even an instance Dart already knows fails while calls are
    // ignored.
    if (ignoreCallsToDart) {
      callback.invoke(PigeonResults.failure(new FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "")));
    } else if (instanceManager.containsInstance(instance)) {
      callback.invoke(PigeonResults.success(Unit.INSTANCE));
    } else {
      // The object is registered before Dart is asked to build its counterpart, so the identifier
      // put into args is the one the instance manager now maps to it.
      long identifier = instanceManager.addHostCreatedInstance(instance);
      callDart(callback, api, "pigeon_newInstance", args.apply(identifier), reply);
    }
  }

  /** An instance that Dart implements: it can't be made from the host. */
  static void newInstanceUnsupported(Object instance, Function1 callback, ProxyApiRegistrar registrar, String api) {
    if (registrar.ignoreCallsToDart) {
      callback.invoke(PigeonResults.failure(new FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "")));
    } else if (registrar.instanceManager.containsInstance(instance)) {
      callback.invoke(PigeonResults.success(Unit.INSTANCE));
    } else {
      // An unknown instance can't be sent, because Dart would have to build it without the
      // callback methods its class requires.
      callback.invoke(PigeonResults.failure(new FlutterError("new-instance-error",
          "Attempting to create a new Dart instance of " + api + ", but the class has a nonnull callback method.", "")));
    }
  }

  /** Dart's reply to a call without a result: [] on success, [code, message, details] on error. */
  static void completeUnit(Function1 callback, Object reply, String channelName) {
    // Dart answers with a list; any other reply, null included, means no answer came over the
    // channel.
    if (reply instanceof List) {
      List<?> list = (List<?>) reply;
      // Two or more items mean an error. [] or a one-item list is a success, and the item's value
      // is dropped.
      if (list.size() > 1) {
        // Items 0 and 1 are cast to String, and item 2 is kept as details of any type.
        callback.invoke(PigeonResults.failure(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2))));
      } else {
        callback.invoke(PigeonResults.success(Unit.INSTANCE));
      }
    } else {
      callback.invoke(PigeonResults.failure(new FlutterError("channel-error",
          "Unable to establish connection on channel: '" + channelName + "'.", "")));
    }
  }

  /**
   * Builds the channel name from the API and method; for example, VideoView and onError give
   * dev.flutter.pigeon.interactive_media_ads.VideoView.onError.
   */
  static void completeUnit(Function1 callback, Object reply, String api, String method) {
    completeUnit(callback, reply, CHANNEL_PREFIX + api + "." + method);
  }

  /** Logs a failed call to Dart; the host's calls to Dart don't wait for the answer. */
  static Unit logFailure(String call, Object result) {
    // exceptionOf gives null for a success, so only failures reach the log.
    Throwable error = PigeonResults.exceptionOf(result);
    if (error != null) {
      Log.w(TAG, call + " failed: " + error);
    }
    // Returns Unit so the method can serve directly as the body of a Kotlin Function1 callback.
    return Unit.INSTANCE;
  }
}
