/*
 * Connects the interactive media ads SDK's VideoAdPlayer interface to a player whose behavior
 * lives in Dart. pigeon_defaultConstructor makes a VideoAdPlayerImpl bound to this API. Each SDK
 * call on that player (add or remove a callback, load, pause, play, stop, release) is posted
 * through the registrar's runOnMainThread before anything reaches Dart. Progress and volume go the
 * other way: Dart pushes them through setAdProgress and setVolume, which store them on the player
 * for the SDK's getters. The static helpers each send one call to Dart with its own
 * ResultCallbackHandler. The Result-taking methods pass Dart's reply to
 * ProxyApiRegistrar.logFailure under the call's name.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import kotlin.Result;
import kotlin.Unit;

/**
 * Makes the video ad players that Dart implements: the SDK's calls go to Dart on the main thread;
 * the progress and volume that the SDK reads are the last ones Dart set.
 */
public class VideoAdPlayerProxyApi extends PigeonApiVideoAdPlayer {
  public VideoAdPlayerProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public VideoAdPlayer pigeon_defaultConstructor() {
    return new VideoAdPlayerImpl(this);
  }

  /**
   * The cast accepts only players made by pigeon_defaultConstructor; any other VideoAdPlayer
   * throws ClassCastException. Narrowing to int keeps the low 32 bits, so 100 stays 100 and
   * 4294967396 also becomes 100.
   */
  @Override
  public void setVolume(VideoAdPlayer instance, long value) {
    ((VideoAdPlayerImpl) instance).savedVolume = (int) value;
  }

  @Override
  public void setAdProgress(VideoAdPlayer instance, VideoProgressUpdate progress) {
    ((VideoAdPlayerImpl) instance).savedAdProgress = progress;
  }

  public static class VideoAdPlayerImpl implements VideoAdPlayer {
    final VideoAdPlayerProxyApi api;
    /**
     * Until Dart calls setAdProgress, getAdProgress reports the SDK's not-ready value.
     */
    VideoProgressUpdate savedAdProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    /**
     * Zero until Dart calls setVolume.
     */
    int savedVolume;

    VideoAdPlayerImpl(VideoAdPlayerProxyApi api) {
      this.api = api;
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
      return savedAdProgress;
    }

    @Override
    public int getVolume() {
      return savedVolume;
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
      // addCallback and removeCallback post the same runnable type with this player, the callback
      // and a last argument of 0 or 1. pauseAd, playAd and stopAd share AdMediaInfoRunnable the
      // same way, with 0, 1 and 2.
      api.registrar.runOnMainThread(new VideoAdPlayerCallbackRunnable(this, callback, 0));
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
      api.registrar.runOnMainThread(new VideoAdPlayerCallbackRunnable(this, callback, 1));
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
      // loadAd alone builds its task inline. The lambda captures this player and both infos, and
      // it calls api.loadAd only once the main thread runs it.
      api.registrar.runOnMainThread(() -> api.loadAd(this, adMediaInfo, adPodInfo, new ResultCallbackHandler(6)));
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
      api.registrar.runOnMainThread(new AdMediaInfoRunnable(this, adMediaInfo, 0));
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
      api.registrar.runOnMainThread(new AdMediaInfoRunnable(this, adMediaInfo, 1));
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
      api.registrar.runOnMainThread(new AdMediaInfoRunnable(this, adMediaInfo, 2));
    }

    @Override
    public void release() {
      api.registrar.runOnMainThread(new CleanupRunnable(this, 3));
    }

    /**
     * Each helper below passes the player first and creates a new ResultCallbackHandler, so no two
     * Dart calls share a reply handler.
     */
    public static void e(VideoAdPlayerImpl player, VideoAdPlayerCallback callback) {
      player.api.addCallback(player, callback, new ResultCallbackHandler(4));
    }

    public static void g(VideoAdPlayerImpl player, VideoAdPlayerCallback callback) {
      player.api.removeCallback(player, callback, new ResultCallbackHandler(5));
    }

    public static void l(VideoAdPlayerImpl player, AdMediaInfo adMediaInfo) {
      player.api.pauseAd(player, adMediaInfo, new ResultCallbackHandler(7));
    }

    public static void b(VideoAdPlayerImpl player, AdMediaInfo adMediaInfo) {
      player.api.playAd(player, adMediaInfo, new ResultCallbackHandler(8));
    }

    public static void n(VideoAdPlayerImpl player, AdMediaInfo adMediaInfo) {
      player.api.stopAd(player, adMediaInfo, new ResultCallbackHandler(9));
    }

    public static void k(VideoAdPlayerImpl player) {
      player.api.release(player, new ResultCallbackHandler(10));
    }

    /** Dart's answer to addCallback. */
    public static Unit h(Result result) {
      // Every reply handler below has this shape and differs only in the call name it hands to
      // logFailure, which keeps each call's failures apart.
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.addCallback", result);
    }

    /** Dart's answer to removeCallback. */
    public static Unit j(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.removeCallback", result);
    }

    /** Dart's answer to loadAd. */
    public static Unit i(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.loadAd", result);
    }

    /** Dart's answer to pauseAd. */
    public static Unit a(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.pauseAd", result);
    }

    /** Dart's answer to playAd. */
    public static Unit d(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.playAd", result);
    }

    /** Dart's answer to stopAd. */
    public static Unit c(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.stopAd", result);
    }

    /** Dart's answer to release. */
    public static Unit f(Result result) {
      return ProxyApiRegistrar.logFailure("VideoAdPlayer.release", result);
    }
  }
}
