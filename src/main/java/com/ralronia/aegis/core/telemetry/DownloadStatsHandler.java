/*
 * Runs telemetry for a download. It reuses a session id stored for the media id when one exists;
 * otherwise it creates a new session and stores the returned id. Setup is deferred to the handler
 * thread, where initSession adds the selected tracks and download location to the session JSON,
 * looks up the stored id, and then either starts flushing at once or sends the session JSON with
 * put. When an id arrives through onSessionIdReceived, flushing starts and the media-to-session
 * mapping is written on the handler thread.
 */
package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadRequest;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** @hide */
public class DownloadStatsHandler extends DefaultStatsHandler {

  private final DownloadRequest downloadRequest;
  private final String downloadLocation;
  private final AnnotationStore entryStore;

  public DownloadStatsHandler(
      Context ctx,
      JSONObject sessionJson,
      String sid,
      String tech,
      String defaultMime,
      String offlineId,
      DownloadRequest request,
      String storage,
      boolean preOfflineSaveRestore)
      throws SessionInitException {
    super(ctx, sessionJson, sid, null, tech, defaultMime, offlineId, preOfflineSaveRestore);
    entryStore = AnnotationStore.getInstance(ctx);
    downloadRequest = request;
    downloadLocation = storage;
  }

  @Override
  public final void initialize() { // skip super code
    // Runs from the superclass constructor, before entryStore, downloadRequest and
    // downloadLocation are assigned, so initSession is posted 50 ms later rather than called here.
    // Unlike the superclass version, it ignores the offline flag.
    startHandlerThread();
    uploader = new RequestHandler();
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            initSession();
          }
        },
        50);
  }

  private void initSession() {
    attachSelectedTracks();

    String id = null;
    try {
      // A database error is logged and treated as no stored id, which leads to a new session.
      id = entryStore.getSessionId(super.mediaId);
    } catch (SQLiteException e) {
      Logger2.logError("DownloadSH", Log.getStackTraceString(e));
    }

    if (null != id) {
      startSession(id);
    } else {
      sendPayload();
    }
  }

  private void sendPayload() {
    JSONObject sessionJson = this.sessionJson;
    try {
      DeviceInfo.logInfo("DownloadSH", "sending " + sessionJson.toString());

      String body = sessionJson.toString();
      RequestHandler sender = uploader;
      if (null != sender) {
        sender.put(
            "https://stats.example/api/v2/",
            body,
            new DispatchingCallback(this, 1));
      }
    } catch (IOException | java.lang.OutOfMemoryError e) {
      Logger2.logError(
          "DownloadSH",
          Log.getStackTraceString(new SessionInitException("Error creating default csh", e)));
    }
  }

  private void attachSelectedTracks() {
    JSONObject sJson = this.sessionJson;
    if (null == downloadRequest) {
      return;
    }

    final JSONObject selectedTracks = new JSONObject();

    try {
      Track audio = null;
      Track video = null;
      // If several tracks of one type are selected, the last one wins. Example: indices [0, 2]
      // pointing to a video and an audio track take video from index 0 and audio from index 2. A
      // type with no selected track becomes an empty object.
      for (int index : downloadRequest.downloadSelections.selectedTrackIndices) {
        Track track = downloadRequest.downloadSelections.downloadOptions.availableTracks[index];
        if (track.type == 1) { // audio
          audio = track;
        }
        if (track.type == 2) { // video
          video = track;
        }
      }

      JSONObject audioJson = new JSONObject();
      if (null != audio) {
        audioJson.put("bitrateKbps", audio.bitrate);
        audioJson.put("language", audio.language);
      }
      JSONObject videoJson = new JSONObject();
      if (null != video) {
        videoJson.put("bitrateKbps", video.bitrate);
        videoJson.put("height", video.height);
        videoJson.put("width", video.width);
      }

      selectedTracks.put("audio", audioJson);
      selectedTracks.put("video", videoJson);
      sJson.put("selectedTracks", selectedTracks);
      if (null != downloadLocation) {
        sJson.put("downloadLocation", downloadLocation);
      }
    } catch (JSONException e) {
      Logger2.logError("DownloadSH", Log.getStackTraceString(e));
    }
  }

  private void startSession(String id) {
    setSessionId(id);
    handler.post(flushTask);
  }

  void onSessionIdReceived(String sid) {
    if (null == sid) {
      Log.e("DownloadSH", "sessid not obtained");
      return;
    }
    DeviceInfo.logInfo("DownloadSH", "sessid obtained = " + sid);

    synchronized (DownloadStatsHandler.this) {
      startSession(sid);
    }

    // The store write is posted after the flushTask that startSession posted, so on the same
    // looper it runs after that first flush.
    postToHandler(mediaId, sid);
  }

  private void postToHandler(String mediaSerial, String sessionId) {
    handler.post(() -> createEntry(mediaSerial, sessionId));
  }

  private void createEntry(String mediaSerial, String sessionId) {
    boolean result = entryStore.putSessionId(mediaSerial, sessionId);
    if (!result) {
      Logger2.logError("DownloadSH", "failed creating entry");
    }
  }

}
