/*
 * Collects playback telemetry for one session and uploads it as batches of JSON Patch operations.
 * On construction, unless offline, it starts a background looper thread and sends the session JSON
 * with a put. Once onSessionId supplies an id, flushTask runs on that thread, flushing and then
 * reposting itself every 5000 ms until end(). The record and set methods store the latest value or
 * append to a list under the object's lock. Each flush turns everything pending into one patch
 * array, clears it, and sends it synchronously to the session's update URL; end() stops the cycle,
 * sends a last flush and releases the uploader.
 */
package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** @hide */
class DefaultStatsHandler extends PlayerSession {

  /**
   * Used both as the log tag and as the name of the looper thread.
   */
  private static final String TAG = "DefaultSH";

  /**
   * Stays true after the first flush that carried coverage, because clearState leaves it alone;
   * later flushes then send only per-position replace operations.
   */
  private boolean coverageSent = false;
  /**
   * Same persistence as coverageSent: after the first add, every later captionSearch value is sent
   * as a replace.
   */
  private boolean captionSearchSent = false;

  /**
   * Volatile so setters and the flush loop can read it without taking the lock; once end() sets
   * it, it never goes back to false.
   */
  private volatile boolean closed = false;
  private volatile HandlerThread handlerThread;
  /**
   * Bound to handlerThread's looper; it stays null for offline sessions, since initialize returns
   * before startHandlerThread.
   */
  public Handler handler;

  private String captionSearch;

  /**
   * Zero means unset: buildPayload skips both durations while they are 0, so a real value of 0 is
   * never sent.
   */
  private long metaLoadDuration;
  private long licenseLoadDuration;

  /**
   * Null or empty version strings are skipped when the payload is built.
   */
  private String metaVersion;
  private String licenseVersion;
  private JSONObject error;
  /**
   * Each code here becomes its own append to /mutedError, so duplicates are all sent.
   */
  private final ArrayList<Integer> mutedErrors = new ArrayList<Integer>();

  private String tech2; // tech
  private String userId;
  private String[] tags;
  private JSONObject media;

  /**
   * These four lists queue entries between flushes; each element becomes one append operation, and
   * clearState empties them.
   */
  private final ArrayList<JSONObject> events = new ArrayList<JSONObject>();
  private final ArrayList<JSONObject> traces = new ArrayList<JSONObject>();
  private final ArrayList<JSONObject> beats = new ArrayList<JSONObject>();
  private final ArrayList<JSONObject> tracks = new ArrayList<JSONObject>();
  private JSONObject perf;

  /**
   * Created by recordTrack from the track duration; until then setPlaybackState ignores every
   * call.
   */
  private ChunkCounter coverageCalculator;

  // pending coverage updates: position -> state
  private final Map<Integer, Integer> coverageMap = new HashMap<>();

  private JSONObject widevineInfo;
  private JSONArray decoderInfo;
  private JSONObject resumed;

  /**
   * Set to null by end(), which makes any later flush return before sending.
   */
  public RequestHandler uploader;
  /**
   * Rebuilt by setSessionId; flush sends each patch to this URL.
   */
  private String updateUrl;

  /**
   * Throws SessionInitException when initialize cannot send the session JSON. initialize is
   * overridable and runs here, before any subclass fields are assigned.
   */
  public DefaultStatsHandler(
      Context ctx,
      JSONObject sessionJson,
      String sid,
      JSONObject chunkCounter,
      String tech,
      String defaultMime,
      String offlineId,
      boolean offline)
      throws SessionInitException {
    super(ctx, sessionJson, sid, chunkCounter, tech, defaultMime, offlineId, offline);
    initialize();
  }

  /**
   * Offline sessions return at once, leaving the thread, handler and uploader unset. Otherwise the
   * session JSON is sent with put, and an IOException or OutOfMemoryError is wrapped so the
   * constructor fails.
   */
  public void initialize() throws SessionInitException {
    JSONObject sessionJson = this.sessionJson;

    if (offline) {
      return;
    }

    startHandlerThread();
    try {
      uploader = new RequestHandler();
      DeviceInfo.logInfo("DefaultSH", "sending " + sessionJson.toString());

      uploader.put(
          "https://stats.example/api/v2/",
          sessionJson.toString(),
          new DispatchingCallback(this, 0));
    } catch (IOException | java.lang.OutOfMemoryError e) {
      throw new SessionInitException("Error creating default csh", e);
    }
  }

  /**
   * Must run before anything posts to handler, which is created from the started thread's looper.
   */
  public final void startHandlerThread() {
    handlerThread = new HandlerThread(TAG);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
  }

  /**
   * Synchronized so sessionId and updateUrl always change together; each call rebuilds the URL
   * from the new id.
   */
  public final synchronized void setSessionId(String sid) {
    sessionId = sid;
    updateUrl = "https://stats.example/api/v2/update/" + sessionId;
  }

  /**
   * A null id is logged and ignored, so the flush loop never starts and recorded data stays
   * pending. Otherwise the id is stored and flushTask is posted, which starts the periodic upload.
   */
  void onSessionId(String sid) {
    if (null == sid) {
      Log.e(TAG, "sessid not obtained");
      return;
    }
    DeviceInfo.logInfo(TAG, "sessid obtained = " + sid);

    synchronized (DefaultStatsHandler.this) {
      setSessionId(sid);
      handler.post(flushTask);
    }
  }

  @Override
  public synchronized void end() {
    DeviceInfo.logInfo(TAG, "close");
    // Runs only once; repeat calls return here.
    if (closed) {
      return;
    }

    // Setting closed before removing flushTask means a flushTask that is already running will not
    // repost itself. The final flush still finds the uploader, which is closed and nulled only
    // afterwards; if any step throws, the error is logged and uploader is still nulled.
    closed = true;

    try {
      handler.removeCallbacks(flushTask);
      flush(); // send last data
      uploader.close(); // close upload resources
      handlerThread.quitSafely(); // close looper thread, incase someone tries to send message later
    } catch (Exception | java.lang.OutOfMemoryError e) {
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
    } finally {
      uploader = null;
    }
  }

  /**
   * Flushes under the object lock, logs any failure and reposts itself after Math.max(1000, 5000),
   * which is always 5000 ms, until closed. The repost sits in finally so a failed flush does not
   * stop the cycle.
   */
  public final Runnable flushTask =
      new Runnable() {
        @Override
        public void run() {
          try {
            synchronized (DefaultStatsHandler.this) {
              flush();
            }
          } catch (Exception | java.lang.OutOfMemoryError e) {
            DeviceInfo.logError(TAG, Log.getStackTraceString(e));
          } finally {
            // schedule again for next period if not closed yet
            if (!isClosed(DefaultStatsHandler.this)) {
              handler.postDelayed(this, Math.max(1000, 5000));
            }
          }
        }
      };

  // caller must lock on `this` before calling
  private void flush() {
    // hasSessionId comes from the superclass; without an id nothing is built or cleared, so data
    // keeps accumulating until the id arrives.
    if (!hasSessionId()) {
      return;
    } // don't have a session to update yet

    final String json;
    try {
      // Building and clearing inside one locked block means nothing recorded between the two steps
      // is dropped; the lock is reentrant, so callers that already hold it are not blocked.
      synchronized (DefaultStatsHandler.this) {
        json = buildPayload();
        clearState();
      }
    } catch (JSONException e) {
      // buildPayload threw before clearState ran, so the pending data stays for the next flush.
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
      return;
    }

    // make update call if data exists
    if (null == json || null == uploader) {
      // A null payload means nothing was pending, so no request is made; a null uploader means
      // end() has already run.
      return;
    }

    // synchronous send
    try {
      // Upload failures are only logged; the data was already cleared, so it is not sent again.
      uploader.patch(updateUrl, json);
    } catch (Exception e) {
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
    }
  }

  // caller must lock on `this` before calling
  private String buildPayload() throws JSONException {
    // Each pending value becomes one patch object in this array: single fields use add at a fixed
    // path, and list entries append through the '/-' path suffix. Returns null when nothing is
    // pending.
    JSONArray arr = new JSONArray();

    if (null != widevineInfo) {
      arr.put(patchWidevine(widevineInfo));
    }
    if (null != decoderInfo) {
      arr.put(patchDecoder(decoderInfo));
    }
    if (0 != metaLoadDuration) {
      arr.put(patchMetaLoadDuration(metaLoadDuration));
    }
    if (0 != licenseLoadDuration) {
      arr.put(patchLicenseLoadDuration(licenseLoadDuration));
    }
    if (null != metaVersion && !metaVersion.isEmpty()) {
      arr.put(patchMetaVersion(metaVersion));
    }
    if (null != licenseVersion && !licenseVersion.isEmpty()) {
      arr.put(patchLicenseVersion(licenseVersion));
    }

    if (null != perf) {
      arr.put(patchPerf(perf));
    }
    if (null != media) {
      arr.put(patchMedia(media));
    }
    if (null != tech2) {
      arr.put(patchTech(tech2));
    }
    if (null != userId) {
      arr.put(patchUserId(userId));
    }
    if (null != tags) {
      arr.put(patchTags(tags));
    }
    if (null != error) {
      arr.put(patchError(error));
    }
    for (Integer mute : mutedErrors) {
      arr.put(patchMutedError(mute));
    }
    if (null != resumed) {
      arr.put(patchResumed(resumed));
    }

    if (!events.isEmpty()) {
      for (JSONObject event : events) {
        arr.put(patchEvent(event));
      }
    }
    if (!traces.isEmpty()) {
      for (JSONObject trace : traces) {
        arr.put(patchTraces(trace));
      }
    }
    if (!beats.isEmpty()) {
      for (JSONObject beat : beats) {
        arr.put(patchBeat(beat));
      }
    }
    if (!tracks.isEmpty()) {
      for (JSONObject track : tracks) {
        arr.put(patchTrackSupport(track));
      }
    }

    // The full coverage object goes out only once per handler, then each flush sends one replace
    // per changed position. Example: a first flush with coverageMap {3 -> 1} adds /coverage with
    // length 20 and the calculator's counts, then replaces /coverage/coveredArray/3 with 1; a
    // later flush with {4 -> 2} sends only the replace for index 4. coverageCalculator is set
    // here, because only setPlaybackState fills coverageMap and it returns early without a
    // calculator.
    if (!coverageMap.isEmpty()) {
      if (!coverageSent) {
        int length = 20;
        arr.put(patchCoverage(length, coverageCalculator.getCounts()));
        coverageSent = true;
      }

      for (Map.Entry<Integer, Integer> entry : coverageMap.entrySet()) {
        arr.put(patchCoverageEntry(entry.getKey(), entry.getValue()));
      }
    }

    // Chooses add or replace from captionSearchSent alone, so the first value sent is an add and
    // every later one a replace.
    if (null != captionSearch) {
      if (!captionSearchSent) {
        arr.put(patchCaptionSearch(captionSearch));
        captionSearchSent = true;
      } else {
        arr.put(patchCaptionSearchReplace(captionSearch));
      }
    }

    if (0 == arr.length()) {
      return null;
    }
    return arr.toString();
  }

  /**
   * Resets everything buildPayload reads except coverageSent, captionSearchSent,
   * coverageCalculator and the session id, which persist across flushes. It must run under the
   * same lock as buildPayload.
   */
  private void clearState() {
    widevineInfo = null;
    decoderInfo = null;
    metaLoadDuration = 0;
    licenseLoadDuration = 0;

    tech2 = null;
    userId = null;
    tags = null;
    media = null;
    error = null;
    resumed = null;

    captionSearch = null;

    mutedErrors.clear();
    events.clear();
    traces.clear();
    beats.clear();
    tracks.clear();
    coverageMap.clear();

    perf = null;
    metaVersion = null;
    licenseVersion = null;
  }

  /**
   * Reads the volatile flag; flushTask uses it to decide whether to repost.
   */
  private static boolean isClosed(DefaultStatsHandler handler) {
    return handler.closed;
  }

  /////////////////////
  // sync api calls //
  /////////////////////

  @Override
  public void setTrack(String track) { // tech
    if (closed) {
      return;
    }

    // Updates both the inherited tech field and tech2; only tech2 is cleared after a flush, so the
    // inherited value persists.
    synchronized (DefaultStatsHandler.this) {
      this.tech = track;
      tech2 = track;
    }
  }

  @Override
  public void recordTrack(String id, String title, int duration, String[] techValues) { // media
    if (closed) {
      return;
    }

    // A null techValues array yields an empty tech array rather than an error.
    final JSONArray arr = new JSONArray();
    if (null != techValues) {
      for (String value : techValues) {
        arr.put(value);
      }
    }
    final JSONArray tech = arr;

    final JSONObject data = new JSONObject();
    try {
      data.put("id", id);
      data.put("title", title);
      data.put("duration", duration);
      data.put("tech", tech);
    } catch (JSONException e) {
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
      return;
    }

    // Each call replaces the media object and starts a fresh ChunkCounter for the new duration.
    synchronized (DefaultStatsHandler.this) {
      media = data;
      coverageCalculator = new ChunkCounter(duration);
    }
  }

  @Override
  public void recordList(String id, String[] tags) { // userId and tags
    if (closed) {
      return;
    }

    // Null arguments leave the previous userId or tags in place rather than clearing them.
    synchronized (DefaultStatsHandler.this) {
      if (null != id) {
        userId = id;
      }
      if (null != tags) {
        this.tags = tags;
      }
    }
  }

  ///////////////////
  // events //
  ///////////////////

  @Override
  public void recordEvent(String mediaEvent) { // beats
    synchronized (DefaultStatsHandler.this) {
      if (closed) {
        return;
      }

      final JSONObject beat;
      try {
        // The string must parse as a JSON object; malformed input is logged and dropped. The
        // nested synchronized block below re-enters the lock that is already held.
        beat = new JSONObject(mediaEvent);
        DeviceInfo.logInfo(TAG, "save beat: " + beat.toString());
      } catch (JSONException e) {
        DeviceInfo.logError(TAG, Log.getStackTraceString(e));
        return;
      }

      synchronized (DefaultStatsHandler.this) {
        beats.add(beat);
      }
    }
  }

  @Override
  public void recordEventWithData(String event, String data) { // events
    synchronized (DefaultStatsHandler.this) {
      if (closed) {
        return;
      }

      final JSONObject anEvent = new JSONObject();
      try {
        anEvent.put("name", event);
        // The time comes from the superclass's getElapsedTime; a null data string leaves out the
        // payload key.
        anEvent.put("time", getElapsedTime());
        if (null != data) {
          anEvent.put("payload", data);
        }
      } catch (JSONException e) {
        DeviceInfo.logError(TAG, Log.getStackTraceString(e));
        return;
      }

      DeviceInfo.logDebug(TAG, "save event " + event);
      synchronized (DefaultStatsHandler.this) {
        events.add(anEvent);
      }
    }
  }

  @Override
  public void setQuality(String quality) { // captionSearch
    synchronized (DefaultStatsHandler.this) {
      if (closed) {
        return;
      }

      synchronized (DefaultStatsHandler.this) {
        // A single field, so only the latest value set before a flush is sent.
        captionSearch = quality;
      }
    }
  }

  @Override
  public void setSource(String landingTimes) { // tracks
    synchronized (DefaultStatsHandler.this) {
      if (closed) {
        return;
      }

      final JSONObject track;
      try {
        // landingTimes must be a JSON object string; any time field it holds is overwritten with
        // the elapsed time.
        track = new JSONObject(landingTimes);
        track.put("time", getElapsedTime());
        DeviceInfo.logInfo(TAG, "save tracks: " + track.toString());
      } catch (JSONException e) {
        DeviceInfo.logError(TAG, Log.getStackTraceString(e));
        return;
      }

      synchronized (DefaultStatsHandler.this) {
        tracks.add(track);
      }
    }
  }

  @Override
  public void setCaptionLanguage(String captionLanguage) { // licenseVersion
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      licenseVersion = captionLanguage;
    }
  }

  @Override
  public void recordDimensionChange(String dimension) { // metaVersion
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      metaVersion = dimension;
    }
  }

  @Override
  public void setBufferedTime(long bufferedTime) { // metaLoadDuration
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      metaLoadDuration = bufferedTime;
    }
  }

  @Override
  public void setError(String errorType) { // resumed
    synchronized (DefaultStatsHandler.this) {
      if (closed) {
        return;
      }

      final JSONObject re;
      try {
        // resumed is a single field, so only the latest entry before a flush is sent.
        re = new JSONObject();
        re.put("type", errorType);
        re.put("time", getElapsedTime());
        DeviceInfo.logInfo(TAG, "Resume Type: " + re);
      } catch (JSONException e) {
        DeviceInfo.logError(TAG, Log.getStackTraceString(e));
        return;
      }

      synchronized (DefaultStatsHandler.this) {
        resumed = re;
      }
    }
  }

  @Override
  public void setPlaybackState(int state) {
    // Calls made before recordTrack are ignored because there is no calculator yet.
    if (closed || null == coverageCalculator) {
      return;
    }
    // coverage info
    synchronized (DefaultStatsHandler.this) {
      try {
        // The pair is (position, state); a later state for the same position overwrites the
        // earlier one in the map before it is sent. An exception from nextPosition is logged and
        // that state is dropped.
        Pair<Integer, Integer> data = coverageCalculator.nextPosition(state);

        coverageMap.put(data.first, data.second);
      } catch (Exception e) {
        Log.e(TAG, Log.getStackTraceString(e));
      }
    }
  }

  @Override
  public void setPosition(long position) { // licenseLoadDuration
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      licenseLoadDuration = position;
    }
  }

  @Override
  public void addTraces(JSONArray decoderInfo) { // decoder
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      this.decoderInfo = decoderInfo;
    }
  }

  @Override
  public void addBeat(JSONObject performanceInfo) { // performance
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      perf = performanceInfo;
    }
  }

  @Override
  public void addEvent(JSONObject widevineInfo) { // widevine
    if (closed) {
      return;
    }

    synchronized (DefaultStatsHandler.this) {
      this.widevineInfo = widevineInfo;
    }
  }

  @Override
  public void addEmbedEvent(JSONObject error, String snapshot, String extraInfo) {
    if (closed) {
      return;
    }

    final JSONObject anEvent = new JSONObject();
    try {
      anEvent.put("name", snapshot);
      anEvent.put("time", getElapsedTime());

      if (null != extraInfo) {
        anEvent.put("payload", extraInfo);
      }
    } catch (JSONException e) {
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
      return;
    }

    // The snapshot event is appended to the list, while error is a single field, so a second call
    // before a flush replaces the earlier error but keeps both events.
    synchronized (DefaultStatsHandler.this) {
      events.add(anEvent);
      this.error = error;
    }
  }

  @Override
  public void recordError(Integer exceptionServed, String snapshot, String extraInfo) {
    if (closed) {
      return;
    }

    // attach exceptionServed to both events and mutedError
    final JSONObject anEvent = new JSONObject();

    try {
      anEvent.put("name", snapshot);
      anEvent.put("time", getElapsedTime());
      if (null != extraInfo) {
        anEvent.put("payload", extraInfo);
      }
    } catch (JSONException e) {
      DeviceInfo.logError(TAG, Log.getStackTraceString(e));
      return;
    }

    // Unlike the error in addEmbedEvent, the code goes into a list, so every muted error since the
    // last flush is sent.
    synchronized (DefaultStatsHandler.this) {
      events.add(anEvent);
      mutedErrors.add(exceptionServed);
    }
  }

  ////////////////////
  // update blocks

  private static JSONObject patchCaptionSearch(String captionSearch) throws JSONException {
    return new JSONObject()
        .put("op", "add")
        .put("path", "/captionSearch")
        .put("value", captionSearch);
  }

  private static JSONObject patchCaptionSearchReplace(String captionSearch) throws JSONException {
    return new JSONObject()
        .put("op", "replace")
        .put("path", "/captionSearch")
        .put("value", captionSearch);
  }

  /**
   * Builds the initial coverage object from the length passed by buildPayload, copying
   * coveredArray element by element into a JSON array.
   */
  private static JSONObject patchCoverage(
      int length, // media length
      int[] coveredArray // info marking watched positions
      ) throws JSONException {
    JSONArray arr = new JSONArray();
    for (int value : coveredArray) {
      arr.put(value);
    }

    JSONObject value =
        new JSONObject()
            .put("length", length) // media length
            .put("coveredArray", arr); // marking positions

    return new JSONObject().put("op", "add").put("path", "/coverage").put("value", value);
  }

  /**
   * Under JSON Patch rules a replace at an array index needs that element to exist, so position
   * must fall within the coveredArray sent first.
   */
  private static JSONObject patchCoverageEntry(int position, int state) throws JSONException {
    return new JSONObject()
        .put("op", "replace")
        .put("path", "/coverage/coveredArray/" + position)
        .put("value", state);
  }

  /**
   * The '/-' suffix appends the value to the end of the target array.
   */
  private static JSONObject patchTraces(JSONObject traces) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/traces/-").put("value", traces);
  }

  private static JSONObject patchTrackSupport(JSONObject tracks) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/trackSupportResults/-").put("value", tracks);
  }

  private static JSONObject patchBeat(JSONObject beat) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/beats/-").put("value", beat);
  }

  private static JSONObject patchResumed(JSONObject resumed) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/resumed").put("value", resumed);
  }

  private static JSONObject patchError(JSONObject error) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/error").put("value", error);
  }

  private static JSONObject patchEvent(JSONObject event) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/events/-").put("value", event);
  }

  private static JSONObject patchTags(String[] tags) throws JSONException {
    JSONArray arr = new JSONArray();
    for (String tag : tags) {
      arr.put(tag);
    }
    return new JSONObject().put("op", "add").put("path", "/tags").put("value", arr);
  }

  private static JSONObject patchTech(String tech) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/tech").put("value", tech);
  }

  private static JSONObject patchUserId(String userId) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/userId").put("value", userId);
  }

  private static JSONObject patchMedia(JSONObject media) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/media").put("value", media);
  }

  private static JSONObject patchMutedError(Integer exceptionServed) throws JSONException {
    return new JSONObject()
        .put("op", "add")
        .put("path", "/mutedError/-")
        .put("value", exceptionServed);
  }

  private static JSONObject patchLicenseVersion(String value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/licenseVersion").put("value", value);
  }

  private static JSONObject patchMetaVersion(String value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/metaVersion").put("value", value);
  }

  private static JSONObject patchPerf(JSONObject perf) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/perf").put("value", perf);
  }

  private static JSONObject patchMetaLoadDuration(long value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/metaLoadDuration").put("value", value);
  }

  private static JSONObject patchLicenseLoadDuration(long value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/licenseLoadDuration").put("value", value);
  }

  /**
   * Decoder and widevine info are both placed under the /device parent path.
   */
  private static JSONObject patchDecoder(JSONArray value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/device/media/decoder").put("value", value);
  }

  private static JSONObject patchWidevine(JSONObject value) throws JSONException {
    return new JSONObject().put("op", "add").put("path", "/device/cdm/widevine").put("value", value);
  }

}
