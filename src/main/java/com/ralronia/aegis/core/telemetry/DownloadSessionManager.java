/*
 * Tracks one telemetry PlayerSession per downloaded media id and records download status and
 * progress events into it as JSON strings. A session is opened lazily on the first event whose
 * DownloadInfo carries license token parameters; until then, events for that media are dropped.
 * Meta failures from addMetaFailure and addInvalidMeta are queued per media id, and the next
 * onDownloadEvent that finds a session flushes them into it. A downloadRemoved event ends and
 * forgets the session and deletes the media's annotations. Both maps are changed only under this
 * instance's monitor.
 */
package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.download.DownloadInfo;
import com.ralronia.aegis.core.license.DownloadOptions2;
import com.ralronia.aegis.offline.DownloadRequest;
import com.ralronia.aegis.offline.DownloadStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSessionManager {
    /**
     * Maps media id to PlayerSession; an entry exists only after createSession succeeded, and it
     * is dropped when the download is removed.
     */
    private final Map sessions;
    /**
     * Maps media id to queued meta-failure JSON objects, held until a download event finds a
     * session for that id.
     */
    private Map pendingMetaErrors;
    private static DownloadSessionManager instance;

    private DownloadSessionManager() {
        sessions = new HashMap<String, PlayerSession>();
        pendingMetaErrors = new HashMap<String, List<JSONObject>>();
    }

    public static DownloadSessionManager getInstance() {
        if (instance == null) {
            instance = new DownloadSessionManager();
        }
        return instance;
    }

    // download status event call. source - callback method name
    public synchronized void onStatusEvent(Context context, DownloadStatus status, String callbackSource, DownloadInfo di, DownloadRequest downloadRequest, String storageFolder) {
        final String mediaId = status.mediaInfo.mediaId;
        // Opening first lets the very event that creates the session be recorded in it.
        openSession(context, mediaId, di, downloadRequest, storageFolder);

        try {
            final JSONObject json = new JSONObject();
            json.put("status", status.status);
            json.put("reason", status.reason);
            json.put("reasonDescription", status.reasonDescription);
            json.put("lastModifiedTimestamp", status.lastModifiedTimestamp);

            DeviceInfo.logDebug("DownloadSessionManager", "save event " + callbackSource);

            // A null session means no token params were available or creation failed, so this
            // status event is lost; queued meta failures are not flushed here.
            final PlayerSession playerSession = (PlayerSession) sessions.get(mediaId);
            if (playerSession != null) {
                playerSession.recordEventWithData(callbackSource, json.toString());
            }
        } catch (JSONException e){
            DeviceInfo.logError("DownloadSessionManager", Log.getStackTraceString(e));
        }
    }

    // records a download event; the session is closed when the download is removed
    public synchronized void onDownloadEvent(Context context, Download download, String callbackSource, DownloadRequest downloadRequest) {
        final String mediaId = download.request.id;
        openSession(context, mediaId, DownloadInfo.fromDownload(download, context), downloadRequest, DownloadStatus.getDownloadStatus(download).localStorageFolder);

        final DownloadStatus status = DownloadStatus.getDownloadStatus(download);
        try {
            final JSONObject json = new JSONObject();
            json.put("status", status.status);
            json.put("totalSizeBytes", status.totalSizeBytes);
            json.put("bytesDownloaded", status.bytesDownloaded);
            json.put("downloadPercent", status.downloadPercent);
            json.put("lastModifiedTimestamp", status.lastModifiedTimestamp);

            DeviceInfo.logDebug("DownloadSessionManager","save event " + callbackSource);
            final String mediaIdString = status.mediaInfo.mediaId;
            final PlayerSession playerSession = (PlayerSession) sessions.get(mediaIdString);
            if (playerSession != null) {
                // The event is recorded before the queued meta failures, so they follow it in the
                // session.
                playerSession.recordEventWithData(callbackSource, json.toString());

                // flush meta failures recorded before the session existed
                final List<JSONObject> pendingErrorMeta = (List<JSONObject>) pendingMetaErrors.remove(mediaIdString);
                if (pendingErrorMeta != null) {
                    for (JSONObject meta: pendingErrorMeta) {
                        playerSession.recordEventWithData("metaFailed", meta.toString());
                    }
                }
            }

            // clear session data at remove
            if (callbackSource.equals("downloadRemoved")) {
                // close session.
                final PlayerSession session = (PlayerSession) sessions.remove(download.request.id);
                if (session != null) {
                    session.end();
                }
                // remove annotations (meta support)
                removeDownload(context, download.request.id);
            }
        } catch (JSONException e){
            DeviceInfo.logError("DownloadSessionManager", Log.getStackTraceString(e));
        }
    }

    private void removeDownload(Context context, String mediaId) {
        final AnnotationStore annotationStore = AnnotationStore.getInstance(context);
        annotationStore.remove(mediaId);
    }

    private void openSession(Context context, String mediaId, DownloadInfo di, DownloadRequest downloadRequest, String localStorageFolder) {
        // Skips media that already have a session and calls without a DownloadInfo; a failed
        // attempt leaves no entry, so the next event for the media tries again.
        if (!sessions.containsKey(mediaId) && di!=null) {
            // The value is a JSON string that must hold playbackInfo and token; a missing key
            // throws JSONException, which is logged and leaves the media without a session.
            String tokenData = di.getString("dss.lictokenparams");
            if (tokenData != null) {
                try {
                    final JSONObject jtoken = new JSONObject(tokenData);
                    createSession(context, mediaId, jtoken.getString("playbackInfo"),
                            jtoken.getString("token"), RequestBuilder.getSessionId(context), downloadRequest, localStorageFolder);
                } catch (JSONException e) {
                    com.ralronia.aegis.core.logging.Logger2.logError("DownloadSessionManager", Log.getStackTraceString(e));
                }
            }
        }
    }

    private void createSession(Context context, String mediaId, String embed, String authToken, String sessionId, DownloadRequest downloadRequest, String localStorageFolder) {
        String mediaKey = null;
        // Without a download request the media key stays null; with one, the options are cast to
        // DownloadOptions2.
        if (downloadRequest != null) {
            DownloadOptions2 options = (DownloadOptions2) downloadRequest.downloadSelections.downloadOptions;
            mediaKey = options.mediaKey;
        }
        try{
            final PlayerSession playerSession = RequestBuilder.buildDownloadRequest(context, mediaId, embed, authToken, sessionId, downloadRequest, localStorageFolder, mediaKey, false);
            // Stored only when construction succeeds; a SessionInitException is logged and nothing
            // is stored.
            sessions.put(mediaId, playerSession);

        } catch (PlayerSession.SessionInitException e) {
            com.ralronia.aegis.core.logging.Logger2.logError("DownloadSessionManager", Log.getStackTraceString(e));
        }
    }

    public void addMetaFailure(String mediaId, int statusCode, String metaUrl, boolean isCronet, String errString) {
        try{
            // The JSON is built outside the lock; only the list update needs it, since
            // onDownloadEvent may remove the list concurrently.
            final JSONObject json = new JSONObject();
            json.put("metaUrl", metaUrl);
            json.put("statusCode", statusCode);
            json.put("isCronetEnabled", isCronet);
            json.put("stackTrace", errString);

            synchronized(this){
                // getOrDefault supplies a fresh list for a first failure and the put stores it;
                // for an existing list the put just rewrites the same entry. Repeated failures for
                // one media pile up in call order.
                final List<JSONObject> pendingEvents = (List<JSONObject>) pendingMetaErrors.getOrDefault(mediaId, new ArrayList<>());
                pendingEvents.add(json);
                pendingMetaErrors.put(mediaId, pendingEvents);
            }
        }catch (JSONException e){
            DeviceInfo.logError("DownloadSessionManager", Log.getStackTraceString(e));
        }
    }

    /**
     * Queues into the same per-media list as addMetaFailure, so both kinds are flushed together as
     * metaFailed events.
     */
    public void addInvalidMeta(String mediaId, String errorString, String invalidMeta) {
        try{
            final JSONObject json = new JSONObject();
            json.put("cause", errorString);
            json.put("invalidMeta", invalidMeta);

            synchronized(this){
                final List<JSONObject> pendingEvents = (List<JSONObject>) pendingMetaErrors.getOrDefault(mediaId, new ArrayList<>());
                pendingEvents.add(json);
                pendingMetaErrors.put(mediaId, pendingEvents);
            }
        }catch (JSONException e){
            DeviceInfo.logError("DownloadSessionManager", Log.getStackTraceString(e));
        }
    }
}
