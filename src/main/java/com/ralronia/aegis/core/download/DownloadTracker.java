/*
 * Tracks offline media downloads on top of a Media3 DownloadManager and passes their state on to
 * registered listeners. A shared map from content URI to Download is filled from the download
 * index on a background thread and kept current by the manager listener. prepareDownload builds a
 * DownloadPreparer. The preparer checks the data-sync foreground service permission and prepares a
 * DownloadHelper. For DRM content with drmEnabled set, it fetches an offline license through
 * LicenseTask before building a JSON spec, selecting tracks and sending the add-download request
 * to the download service. While at least one listener is registered, statuses of current
 * downloads are pushed every second on the main thread.
 */
package com.ralronia.aegis.core.download;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.google.common.base.Charsets;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.appinfo.FallbackDataSource;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.caption.ErrorInfo;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.license.DownloadLicenseException;
import com.ralronia.aegis.core.license.DownloadOptions2;
import com.ralronia.aegis.core.license.DownloadSpec;
import com.ralronia.aegis.core.license.OfflineDownloadRequest;
import com.ralronia.aegis.core.license.OfflineLicenseResult;
import com.ralronia.aegis.core.license.OfflineRequestFactory;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.DownloadSessionManager;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadService;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTracker {

  private static final String TAG = "DownloadTracker";

  /**
   * Callbacks fired from several paths. onStatusChanged comes only from download removal.
   * onStatusDetailChanged comes from manager changes, the one-second refresh and finished side
   * files. onMediaIdsChanged is fired by every status query. onFailed is fired when preparation
   * fails.
   */
  public interface DownloadListener {
    void onStatusChanged(DownloadStatus status);
    void onStatusDetailChanged(DownloadStatus status, Exception finalException);

    void onMediaIdsChanged(Set<String> mediaIds);
    void onFailed(String mediaId, DownloadStatus status);
  }

  private final Context context;
  private final FallbackDataSource.Factory2 reporter;
  private final DefaultTrackSelector.Parameters trackParams;
  /**
   * Keyed by each request's content URI and written both by loadDownloads on a background thread
   * and by the manager listener, hence the concurrent map.
   */
  private final ConcurrentHashMap<Uri, Download> downloads;
  private final DownloadIndex downloadIndex;
  private final CopyOnWriteArraySet<DownloadListener> listeners;
  private final Handler mainHandler;
  /**
   * True while the one-second refresh loop is scheduled; addListener turns it on and removing the
   * last listener turns it off.
   */
  private boolean isTracking;

  /**
   * The most recently created preparer. Its request is attached to every download-changed event,
   * whichever download changed.
   */
  private DownloadPreparer currentTask;

  private Class serviceClass;
  /**
   * Overwritten by each prepareDownload call and read by preparers only when they reach onPrepared
   * or startDownload, so the latest call's value is the one applied. When false no license is
   * fetched and the spec is marked saved_offline.
   */
  private boolean drmEnabled = true;
  private final DownloadSessionManager configStore;

  public DownloadTracker(Context context, FallbackDataSource.Factory2 reporter, DownloadManager downloadManager) {
    this.context = context.getApplicationContext();
    this.reporter = reporter;
    listeners = new CopyOnWriteArraySet<>();
    downloads = new ConcurrentHashMap<>();
    downloadIndex = downloadManager.getDownloadIndex();
    trackParams = DownloadHelper.getDefaultTrackSelectorParameters(context);
    mainHandler = new Handler(Looper.getMainLooper());
    configStore = DownloadSessionManager.getInstance();

    // The listener field is initialised before this constructor body runs, so it is non-null here.
    downloadManager.addListener(listener);
    // Reading the index happens off the calling thread, so queries made right after construction
    // can see an empty map.
    AsyncTask.execute(() -> loadDownloads());
  }

  /**
   * One preparation run for one request. The constructor starts helper.prepare, and DownloadHelper
   * then calls back onPrepared or onPrepareError. Poster and caption completions arrive through
   * onFileDownloaded.
   */
  public final class DownloadPreparer implements DownloadHelper.Callback, FileDownloader.Listener {
    private final DownloadHelper helper;
    public final com.ralronia.aegis.offline.DownloadRequest request;
    public final FileDownloader captionTracker = new FileDownloader();
    public OfflineLicenseResult license;
    private LicenseTask licenseTask;
    private DownloadSpec licenseParams;

    public DownloadPreparer(DownloadHelper helper, com.ralronia.aegis.offline.DownloadRequest request) {
      this.helper = helper;
      this.request = request;
      PackageManager pm = context.getPackageManager();
      // Apps targeting API 34 must hold the data sync foreground service permission
      if (context.getApplicationInfo().targetSdkVersion >= 34) {
        // The runtime grant can only be checked on API 34 devices; older devices get only the
        // manifest check below.
        if (Build.VERSION.SDK_INT >= 34) {
          int packagePermissionState = pm.checkPermission("android.permission.FOREGROUND_SERVICE_DATA_SYNC", context.getPackageName());
          if (packagePermissionState != PackageManager.PERMISSION_GRANTED) {
            reportResourceError(1007, context, "VDO_DOWNLOAD_PERMISSION_REQUIRED", R.string.vdo_download_permission_required);
            // Returning here skips helper.prepare, so no prepare callback follows and the failure
            // reaches listeners only through onFailed.
            return;
          }
        }
        try {
          PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
          if (!Arrays.asList(packageInfo.requestedPermissions).contains("android.permission.FOREGROUND_SERVICE_DATA_SYNC")) {
            reportResourceError(1007, context, "VDO_DOWNLOAD_PERMISSION_REQUIRED", R.string.vdo_download_permission_required);
            return;
          }
        } catch (PackageManager.NameNotFoundException e) {
          Logger2.error(TAG, e.getMessage());
        }
      }
      helper.prepare(this);
      captionTracker.setListener(this);
    }

    @Override
    public void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) {
      // The first format carrying DrmInitData decides the path. Content without one goes straight
      // to startDownload with its spec and no license.
      Format format = findDrmFormat(helper);
      if (format == null) {
        try {
          licenseParams = buildLicenseParams(request);
          this.startDownload(helper);
        } catch (JSONException e) {
          Logger2.error(TAG, Log.getStackTraceString(e));
        }
        return;
      }
      // Unsupported API levels return without notifying listeners.
      if (Util.SDK_INT < 18) {
        Log.e(TAG, "Downloading DRM protected content is not supported on API versions below 18");
        return;
      }
      // At least one scheme entry must carry payload data; a format with only scheme UUIDs is
      // rejected the same silent way.
      if (!hasDrmData(format.drmInitData)) {
        Log.e(TAG, "Downloading content where DRM scheme data is not located in the manifest is not supported");
        return;
      }

      OfflineDownloadRequest offlineRequest;
      // On a JSON failure licenseParams stays null. The factory call below then runs with it, and
      // its NullPointerException is caught and reported as error 1005.
      try {
        licenseParams = buildLicenseParams(request);
      } catch (JSONException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }
      try {
        offlineRequest = new OfflineRequestFactory(licenseParams, request.downloadSelections.downloadOptions.mediaId, request.appGalleryAppId).create();
      } catch (MetaParseException | JSONException | NullPointerException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
        reportError(1005, -1, "Invalid spec: " + e.getClass().getSimpleName());
        return;
      }

      // With DRM on, the download starts later from applyLicense once LicenseTask succeeds;
      // otherwise it starts now with no license attached.
      if (DownloadTracker.this.drmEnabled) {
        this.licenseTask = new LicenseTask(context, offlineRequest, this, helper);
        licenseTask.execute(new Void[0]);
      } else {
        try {
          this.startDownload(helper);
        } catch (JSONException e) {
          Logger2.error(TAG, Log.getStackTraceString(e));
        }
      }
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
      // Live content is told apart only for the log and message text; both cases report error code
      // 1001.
      String message = e instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download";
      Logger2.error(TAG, message);
      this.reportError(1001, -1, message);
    }

    /**
     * Called when a poster or caption file finishes. Finds the tracked download by media id with a
     * linear scan and re-announces its status so listeners can refresh. If the download is not yet
     * in the map, nothing is sent.
     */
    @Override
    public void onFileDownloaded(String mediaId) {
      DownloadTracker self = DownloadTracker.this;
      Download download = null;
      for (Map.Entry<Uri, Download> entry : self.downloads.entrySet()) {
        if (entry.getValue().request.toMediaItem().mediaId.equals(mediaId)) {
          download = entry.getValue();
          break;
        }
      }
      if (download != null) {
        DownloadStatus status = DownloadStatus.getDownloadStatus(download);
        for (DownloadListener downloadListener : self.listeners) {
          downloadListener.onStatusDetailChanged(status, null);
        }
        self.configStore.onDownloadEvent(self.context, download, "downloadChanged", null);
      }

    }

    /**
     * Builds local file paths, the JSON spec and the track selection, then queues the download.
     * Poster and caption files are fetched only after the stream has been queued.
     */
    private void startDownload(DownloadHelper helper) throws JSONException {
      com.ralronia.aegis.offline.DownloadOptions options = request.downloadSelections.downloadOptions;
      // Assumes the request's options are DownloadOptions2; any other subclass fails here with
      // ClassCastException.
      DownloadOptions2 options2 = (DownloadOptions2) options;
      String localStorageFolder = getDownloadDirectory();
      String poster = getPosterPath(request);
      String scrub = options2.scrubUrl != null && !options2.scrubUrl.isEmpty() ? getScrubPath(options2.scrubUrl) : null;

      List<Pair<String, Caption>> captionMap = new ArrayList<>();
      for (Caption caption : (List<Caption>) options2.captions) {
        String path = this.getCaptionPath(caption);
        captionMap.add(new Pair<>(path, caption));
      }

      // The spec is built before track selection and travels as the request's data bytes.
      // removeMediaFiles later reads posterPath and the caption paths back from it.
      JSONObject spec = buildSpecJson(request, poster, localStorageFolder, captionMap, DownloadTracker.this.drmEnabled, scrub);
      // With zero periods, the method returns right after queuing, so poster and captions are not
      // fetched on this path.
      if (helper.getPeriodCount() == 0) {
        Logger2.debug(TAG, "No periods found. Downloading entire stream.");
        this.addDownload(helper, options.mediaId, spec);
        return;
      } else {
        selectTracks(helper);
        this.addDownload(helper, options.mediaId, spec);
      }

      FileDownloader tracker = captionTracker;
      // getPosterPath returns null only when posterUrl is null. The empty check guards a URL with
      // no last path segment.
      if (options2.posterUrl != null && poster != null && !poster.isEmpty()) {
        tracker.download(options2.posterUrl, poster, options.mediaId);
      }

      for (Pair<String, Caption> captionPair : captionMap) {
        tracker.download(captionPair.second.getUrl(), captionPair.first, options.mediaId);
      }
    }

    private String getDownloadDirectory() {
      return DownloadUtil.getOfflineDir(context) + File.separator + "exoplayer";
    }

    /**
     * Builds <offline dir>/captions/<last URL segment>; for example, a URL path ending in
     * /subs/en.vtt maps to <offline dir>/captions/en.vtt. Two captions with the same final segment
     * share one file.
     */
    private String getCaptionPath(Caption caption) {
      String parentPath = String.valueOf(DownloadUtil.getOfflineDir(context));
      String separator = File.separator;
      return parentPath + separator + "captions" + separator + Uri.parse(caption.getUrl()).getLastPathSegment();
    }

    private String getScrubPath(String scrubUrl) {
      String parentPath = String.valueOf(DownloadUtil.getOfflineDir(context));
      String separator = File.separator;
      return parentPath + separator + "scrubs" + separator + Uri.parse(scrubUrl).getLastPathSegment();
    }

    private String getPosterPath(com.ralronia.aegis.offline.DownloadRequest request) {
      DownloadOptions2 options2 = (DownloadOptions2) request.downloadSelections.downloadOptions;
      if (options2.posterUrl == null) {
        return null;
      }

      String parentPath = String.valueOf(DownloadUtil.getOfflineDir(context));
      String separator = File.separator;
      return parentPath + separator + "posters" + separator + Uri.parse(options2.posterUrl).getLastPathSegment();
    }

    /**
     * Requires licenseParams to be set already, since its spec string is stored as dlspec.
     * saved_offline is the inverse of drmEnabled. securityLevel and annotationCode appear only
     * when a license was applied.
     */
    private JSONObject buildSpecJson(com.ralronia.aegis.offline.DownloadRequest request, String posterPath, String localStorageFolder, List<Pair<String, Caption>> captionInfoPairs, boolean drmEnabled, String scrubPath) throws JSONException {
      JSONObject spec = new JSONObject();
      String tracksSpec = licenseParams.getSpec();
      JSONArray captions = new JSONArray();

      for (Pair<String, Caption> captionPair : captionInfoPairs) {
        JSONObject captionObj = new JSONObject();
        captionObj.put("caption_path", captionPair.first);
        captionObj.put("caption_info", Caption.Companion.toJSON(captionPair.second));
        captions.put(captionObj);
      }

      // Failures while filling fields are logged and a partial spec is returned. The declared
      // JSONException can only come from the caption loop above.
      try {
        spec.put("title", request.downloadSelections.downloadOptions.mediaInfo.title);
        spec.put("displayTitle", request.notificationTitle);
        spec.put("description", request.downloadSelections.downloadOptions.mediaInfo.description);
        spec.put("displayDescription", request.notificationDescription);
        spec.put("posterPath", posterPath);
        // org.json drops a key whose value is null, so a null poster or scrub path leaves that key
        // out of the stored spec.
        spec.put("dlspec", tracksSpec);
        spec.put("localStorageFolder", localStorageFolder);
        spec.put("saved_offline", !drmEnabled);
        spec.put("scrub_path", scrubPath);
        spec.put("captions", captions);

        if (this.license != null) {
          String securityLevel = this.license.getSecurityLevel();
          if (securityLevel != null) {
            spec.put("securityLevel", securityLevel);
          }
          String annotationCode = this.license.getAnnotationCode();
          if (annotationCode != null) {
            spec.put("annotationCode", annotationCode);
          }
        }
      } catch (JSONException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }
      return spec;
    }

    /**
     * The spec is serialized as UTF-8 request data. With DRM on, the license's key set id is
     * attached so the stored download carries its offline license.
     */
    private DownloadRequest buildRequest(DownloadHelper helper, String mediaId, JSONObject spec) {
      DownloadRequest defaultRequest = helper.getDownloadRequest(mediaId, spec.toString().getBytes(Charsets.UTF_8));
      return drmEnabled ? defaultRequest.copyWithKeySetId(this.license.getKeySetId()) : defaultRequest;
    }

    private boolean hasDrmData(DrmInitData drmInitData) {
      if (drmInitData == null) {
        return false;
      }
      for (int i = 0; i < drmInitData.schemeDataCount; i++) {
        if (drmInitData.get(i).hasData()) {
          return true;
        }
      }
      return false;
    }

    /**
     * Only period 0 is configured. Its selection is cleared, then each chosen track whose type is
     * 1, 2 or 3 becomes an override on the group and track indices parsed from the track id.
     */
    private void selectTracks(DownloadHelper helper) {
      helper.clearTrackSelections(0);
      DefaultTrackSelector.Parameters.Builder paramsBuilder = trackParams.buildUpon();
      List groupList = helper.getTracks(0).getGroups();

      for (int i : request.downloadSelections.selectedTrackIndices) {
        Track track = request.downloadSelections.downloadOptions.availableTracks[i];
        int groupIndex = Logger2.parseGroupIndex(track.id);
        int trackIndex = Logger2.parseTrackIndex(track.id);
        // A negative index aborts the whole loop before addTrackSelection, leaving period 0
        // cleared with no selection added.
        if (groupIndex < 0 || trackIndex < 0) {
          String error = "bad index + [" + groupIndex + ", " + trackIndex + "]";
          Logger2.error(TAG, error);
          return;
        }

        Tracks.Group group = (Tracks.Group)groupList.get(groupIndex);
        // Types other than 1, 2 and 3 add no override.
        switch (track.type) {
          case 1:
          case 2:
          case 3:
            TrackSelectionOverride override = new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex);
            paramsBuilder.addOverride(override);
            break;
        }
      }
      helper.addTrackSelection(0, paramsBuilder.build());
    }

    /**
     * The helper is released only after the service accepted the request; on failure the exception
     * goes to AnnotationStore and the helper is left unreleased.
     */
    private void addDownload(DownloadHelper helper, String mediaId, JSONObject spec) {
      DownloadRequest downloadRequest = this.buildRequest(helper, mediaId, spec);
      try {
        DownloadService.sendAddDownload(context, VdoDownloadService.class, downloadRequest, DownloadTracker.this.shouldStartForeground());
        helper.release();
      } catch (Exception e) {
        AnnotationStore.getInstance(context).report(e, null, true);
      }
    }

    /**
     * Searches periods, renderers, groups and formats in that order and returns the first format
     * that has DrmInitData, or null if none does.
     */
    private Format findDrmFormat(DownloadHelper downloadHelper) {
      for (int period = 0; period < downloadHelper.getPeriodCount(); ++period) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = downloadHelper.getMappedTrackInfo(period);
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); ++renderer) {
          TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(renderer);
          for (int group = 0; group < trackGroups.length; ++group) {
            TrackGroup trackGroup = trackGroups.get(group);
            for (int format = 0; format < trackGroup.length; ++format) {
              Format trackFormat = trackGroup.getFormat(format);
              if (trackFormat.drmInitData != null) {
                return trackFormat;
              }
            }
          }
        }
      }
      return null;
    }

    /**
     * The license must be stored before startDownload, since buildSpecJson and buildRequest both
     * read this.license.
     */
    private void applyLicense(DownloadHelper helper, OfflineLicenseResult license) {
      this.license = license;
      try {
        this.startDownload(helper);
      } catch (JSONException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }
    }
    private void onLicenseError(DownloadLicenseException exception) {
      Logger2.error(TAG, "Failed to fetch offline DRM license");
      reportError(exception.errorCode, exception.httpStatus, exception.errorMessage);
    }

    /**
     * Builds JSON with the message and, when positive, the HTTP status. For example, (1001, -1,
     * "Failed to start download") yields {"message":"Failed to start download"}. If
     * ErrorMessageProvider maps the code, its message replaces that JSON entirely.
     */
    private void reportError(int errorCode, int httpStatus, String message) {
      String errorJson = null;
      try {
        JSONObject obj = new JSONObject();
        if (!Logger2.isEmpty(message)) {
          obj.put("message", message);
        }
        if (httpStatus > 0) {
          obj.put("httpStatus", httpStatus);
        }
        if (obj.length() > 0) {
          errorJson = obj.toString();
        }
      } catch (JSONException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }

      DownloadTracker outer = DownloadTracker.this;
      Map errorMap = ErrorMessageProvider.getInstance(outer.context).getErrorMap();
      if (errorMap.containsKey(errorCode)) {
        errorJson = ((ErrorInfo) errorMap.get(errorCode)).getMessage();
      }

      com.ralronia.aegis.offline.DownloadOptions options = request.downloadSelections.downloadOptions;
      // The failed status carries the current time. It also records whether this media id already
      // has a download saved offline.
      DownloadStatus status = DownloadStatus.createForFailed(
          options.mediaInfo,
          null,
          errorCode,
          errorJson,
          0L,
          System.currentTimeMillis(),
          -1L,
          0L,
          0,
          null,
          isDownloaded(options.mediaId)
      );

      for (DownloadListener listener : outer.listeners) {
        listener.onFailed(request.downloadSelections.downloadOptions.mediaId, status);
      }

      // licenseParams can still be null here when preparation failed before it was built.
      outer.configStore.onStatusEvent(outer.context, status, "downloadError", licenseParams, request, getDownloadDirectory());
    }

    /**
     * Logs the stored string for the key, but reports the bundled resource string to listeners.
     */
    private void reportResourceError(int errorCode, Context context, String key, int fallbackResId) {
      Logger2.error("VdoDownloadManager", "Error : " + errorCode + ", " + PlayerUtils.INSTANCE.getStoredString(context, key, fallbackResId));
      reportError(errorCode, -1, context.getResources().getString(fallbackResId));
    }

    /**
     * Goes through getStatuses with savedOffline true, so it also fires onMediaIdsChanged on every
     * listener as a side effect.
     */
    private boolean isDownloaded(String mediaId) {
      String[] mediaIds = new String[]{mediaId};
      return !DownloadTracker.this.getStatuses(mediaIds, null, true).isEmpty();
    }

    /**
     * Track ids sent as "tids" include only types 1 and 2, although selectTracks also overrides
     * type 3. For example, selected indices {0, 2} with types 2 and 3 give tids [id of track 0].
     * The storage folder is the request folder plus the media id, and the format is fixed to
     * "dash".
     */
    private DownloadSpec buildLicenseParams(com.ralronia.aegis.offline.DownloadRequest request) throws JSONException {
      DownloadOptions2 options = (DownloadOptions2) request.downloadSelections.downloadOptions;

      JSONObject obj = new JSONObject();
      JSONArray tracks = new JSONArray();
      for (int index : request.downloadSelections.selectedTrackIndices) {
        Track track = options.availableTracks[index];
        switch (track.type) {
          case 1:
            tracks.put(track.id);
            break;
          case 2:
            tracks.put(track.id);
            break;
        }
      }

      obj.put("tids", tracks);

      String localStorageFolder = request.localStorageFolder + File.separator + options.mediaId;
      String accessToken = options.accessToken;

      DownloadSpec.Builder builder = new DownloadSpec.Builder(
          options.mediaId,
          localStorageFolder,
          "dash",
          options.otp,
          options.playbackInfo,
          options.extraParams,
          options.drmParams,
          accessToken,
          obj.toString(),
          options.sessionInfo
      );
      builder.putAsset(0, options.posterUrl);
      return builder.build();
    }
  }

  /**
   * Deletes the poster and caption files of the first tracked download with this media id, using
   * paths stored in its spec. If no entry is in memory, nothing is deleted.
   */
  private void removeMediaFiles(String mediaId) {
    for (Map.Entry<Uri, Download> entry : this.downloads.entrySet()) {
      Download download = entry.getValue();
      DownloadRequest request = download.request;
      if (!request.toMediaItem().mediaId.equals(mediaId)) continue;

      try {
        // A spec without posterPath, because the poster URL was null, makes getString throw. That
        // is logged and caption deletion still runs.
        JSONObject spec = new JSONObject(new String(request.data, Charsets.UTF_8));
        boolean deleted = new File(spec.getString("posterPath")).delete();
        if (deleted) Logger2.debug(TAG, "Poster for mediaId " + mediaId + " is deleted");
      } catch (JSONException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }

      List<String> captionPaths = DownloadUtil.getCaptionPaths(request);
      for (String captionPath : captionPaths) {
        boolean deleted = new File(captionPath).delete();
        Uri uri = Uri.parse(captionPath);
        if (deleted) Logger2.debug(TAG, "Caption " + uri.getLastPathSegment() + " for mediaId " + mediaId + " is deleted");
      }
      break;
    }
  }

  /**
   * Uses a DownloadManager built for this request. Attaching the shared listener makes its removal
   * reach onDownloadRemoved and update the map.
   */
  private void removeFromManager(Download download, String mediaId) {
    DownloadManager mgr = DownloadUtil.createDownloadManager(this.context, download.request);
    mgr.addListener(this.listener);
    mgr.removeDownload(mediaId);
  }

  public Class getServiceClass() {
    return this.serviceClass;
  }

  public void setServiceClass(Class cls) {
    this.serviceClass = cls;
  }

  /**
   * Any existing download for the same URI that is not in Download.STATE_FAILED (4) is removed
   * before the new one is prepared. item.localConfiguration must be non-null.
   */
  public void prepareDownload(MediaItem item, RenderersFactory renderersFactory, com.ralronia.aegis.offline.DownloadRequest request, boolean drmEnabled) {
    this.drmEnabled = drmEnabled;
    Download existing = this.downloads.get(item.localConfiguration.uri);
    if (existing != null && existing.state != 4) {
      try {
        this.removeDownload2(existing.request.id);
      } catch (IOException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }
    }
    this.currentTask = new DownloadPreparer(DownloadHelper.forMediaItem(this.context, item, renderersFactory, this.reporter), request);
  }

  /**
   * The first listener added starts the refresh loop.
   */
  public void addListener(DownloadListener listener) {
    this.listeners.add(listener);
    if (!this.isTracking) {
      this.startRefreshing();
    }
  }

  /**
   * A null argument still lets the loop stop when no listeners remain.
   */
  public void removeListener(DownloadListener listener) {
    if (listener != null) {
      this.listeners.remove(listener);
    }
    if (this.isTracking && this.listeners.isEmpty()) {
      this.stopRefreshing();
    }
  }

  private void startRefreshing() {
    this.isTracking = true;
    this.refreshStatus();
  }

  private void stopRefreshing() {
    this.isTracking = false;
    this.mainHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Pushes the status of every current download to every listener. While tracking, it reposts
   * itself after 1000 ms. The first run happens on the caller's thread and later runs on the main
   * thread.
   */
  private void refreshStatus() {
    DownloadManager manager = DownloadUtil.getDownloadManager(this.context);
    for (Download download : ((DownloadManager) Assertions.checkNotNull(manager)).getCurrentDownloads()) {
      for (DownloadListener listener : this.listeners) {
        DownloadStatus status = DownloadStatus.getDownloadStatus(download);
        listener.onStatusDetailChanged(status, null);
      }
    }
    if (this.isTracking) {
      // Clearing pending callbacks first keeps a second startRefreshing from leaving two loops
      // running.
      this.mainHandler.removeCallbacksAndMessages(null);
      this.mainHandler.postDelayed(() -> refreshStatus(), 1000L);
    }
  }

  /**
   * Returns (running, foreground) for VdoDownloadService, found by scanning running services for
   * its class name; (false, false) when it is absent.
   */
  private static Pair findServiceState(Context context) {
    List<ActivityManager.RunningServiceInfo> services = ((ActivityManager)context.getSystemService("activity"))
        .getRunningServices(Integer.MAX_VALUE);
    for (ActivityManager.RunningServiceInfo service : services) {
      if (VdoDownloadService.class.getName().equals(service.service.getClassName())) {
        return service.foreground
            ? new Pair(true, true)
            : new Pair(true, false);
      }
    }
    return new Pair(false, false);
  }

  /**
   * If the service is not running, the app's foreground state decides; if it is running, the
   * service's own foreground state does. For example, a background-running service with the app in
   * front yields false.
   */
  private boolean shouldStartForeground() {
    boolean serviceRunning;
    boolean serviceForegrounded;
    Pair state = findServiceState(this.context);
    serviceRunning = (Boolean) state.first;
    serviceForegrounded = (Boolean) state.second;
    boolean appForegrounded = PlayerUtils.INSTANCE.isAppInForeground();
    if (!serviceRunning) {
      return appForegrounded;
    } else {
      return serviceForegrounded;
    }
  }

  /**
   * Filters by status, then by isSavedOffline matching the flag, then by media id, where null
   * means any id. Listeners receive the set of matched ids.
   */
  public List getStatuses(String[] mediaIds, int[] statusFilter, boolean savedOffline) {
    ConcurrentHashMap<Uri, Download> filtered = this.filterByStatus(statusFilter);
    ArrayList statusList = new ArrayList();
    HashSet mediaIdSet = new HashSet();

    for (Map.Entry<Uri, Download> entry : filtered.entrySet()) {
      DownloadStatus status = DownloadStatus.getDownloadStatus(entry.getValue());
      if (status.isSavedOffline != savedOffline) continue;

      if (mediaIds == null || Arrays.asList(mediaIds).contains(status.mediaInfo.mediaId)) {
        statusList.add(status);
        mediaIdSet.add(status.mediaInfo.mediaId);
      }
    }

    if (this.listeners != null) {
      for (DownloadListener listener : this.listeners) {
        listener.onMediaIdsChanged(mediaIdSet);
      }
    }
    return statusList;
  }

  /**
   * Same as getStatuses but without the saved-offline check.
   */
  public List getStatusesByState(String[] mediaIds, int[] statusFilter) {
    ConcurrentHashMap<Uri, Download> filtered = this.filterByStatus(statusFilter);
    ArrayList result = new ArrayList();
    HashSet mediaIdSet = new HashSet();

    for (Map.Entry<Uri, Download> entry : filtered.entrySet()) {
      DownloadStatus status = DownloadStatus.getDownloadStatus(entry.getValue());
      if (mediaIds == null || Arrays.asList(mediaIds).contains(status.mediaInfo.mediaId)) {
        result.add(status);
        mediaIdSet.add(status.mediaInfo.mediaId);
      }
    }

    if (this.listeners != null) {
      for (DownloadListener listener : this.listeners) {
        listener.onMediaIdsChanged(mediaIdSet);
      }
    }
    return result;
  }

  /**
   * With a null or empty filter, the live downloads map is returned rather than a copy. Each
   * filter value scans every download; matches are keyed by URI, so repeated values add nothing
   * twice.
   */
  private ConcurrentHashMap<Uri, Download> filterByStatus(int[] statusFilter) {
    ConcurrentHashMap<Uri, Download> filtered = new ConcurrentHashMap<>();
    if (statusFilter != null && statusFilter.length > 0) {
      for (int status : statusFilter) {
        for (Map.Entry<Uri, Download> entry : this.downloads.entrySet()) {
          Download download = entry.getValue();
          DownloadStatus downloadStatus = DownloadStatus.getDownloadStatus(download);
          if (downloadStatus.status == status) {
            filtered.put(download.request.uri, download);
          }
        }
      }
    } else {
      filtered = this.downloads;
    }
    return filtered;
  }

  /**
   * Reads the persistent index, not the in-memory map, and may return null.
   */
  public Download getDownload(String mediaId) throws IOException {
    return this.downloadIndex.getDownload(mediaId);
  }

  public void startDownload(String mediaId) {
    try {
      // A stop reason of 0 clears any stop reason so the download can run.
      DownloadService.sendSetStopReason(context, VdoDownloadService.class, mediaId, 0, shouldStartForeground());
    } catch (Exception e) {
      AnnotationStore.getInstance(context).report(e, null, true);
    }
  }

  public void stopDownload(String mediaId) {
    try {
      // A non-zero stop reason holds the download in place until cleared.
      DownloadService.sendSetStopReason(context, VdoDownloadService.class, mediaId, 1, shouldStartForeground());
    } catch (Exception e) {
      AnnotationStore.getInstance(context).report(e, null, true);
    }
  }

  /**
   * Copies every indexed download into the map. A read failure leaves whatever was loaded so far.
   */
  private void loadDownloads() {
    try (DownloadCursor cursor = this.downloadIndex.getDownloads()) {
      while (cursor.moveToNext()) {
        Download download = cursor.getDownload();
        this.downloads.put(download.request.uri, download);
      }
    } catch (IOException e) {
      Log.w(TAG, "Failed to refresh downloads", e);
    }
  }

  /**
   * Side files are deleted first, while the in-memory entry still has the spec. Downloads under
   * the app's offline directory go through the shared manager. Others are removed on the main
   * thread through a manager built for that request.
   */
  public void removeDownload2(String mediaId) throws IOException {
    this.removeMediaFiles(mediaId);
    Download download = this.getDownload(mediaId);
    // Unknown ids stop here after only the side-file cleanup.
    if (download == null) return;

    DownloadStatus status = DownloadStatus.getDownloadStatus(download);
    String storageFolder = status.localStorageFolder;
    if (storageFolder != null && storageFolder.contains(DownloadUtil.getOfflineDir(this.context).getAbsolutePath())) {
      DownloadUtil.getDownloadManager(this.context).removeDownload(mediaId);
    } else {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(() -> removeFromManager(download, mediaId));
    }
  }

  /**
   * Keeps the map in step with the manager and relays each change or removal to listeners and to
   * the session manager.
   */
  private final DownloadManager.Listener listener = new DownloadManager.Listener() {
    @Override
    public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
      DownloadTracker outer = DownloadTracker.this;
      outer.downloads.put(download.request.uri, download);
      DownloadStatus status = DownloadStatus.getDownloadStatus(download);

      for (DownloadListener listener : outer.listeners) {
        listener.onStatusDetailChanged(status, finalException);
      }

      DownloadPreparer task = outer.currentTask;
      com.ralronia.aegis.offline.DownloadRequest request = task != null ? task.request : null;
      outer.configStore.onDownloadEvent(outer.context, download, "downloadChanged", request);
    }

    @Override
    public void onDownloadRemoved(DownloadManager manager, Download download) {
      DownloadTracker outer = DownloadTracker.this;
      outer.downloads.remove(download.request.uri);

      for (DownloadListener listener : outer.listeners) {
        listener.onStatusChanged(DownloadStatus.getDownloadStatus(download));
      }

      outer.configStore.onDownloadEvent(outer.context, download, "downloadRemoved", null);
    }
  };

  /**
   * Fetches an offline license on a background thread. LicenseFetcher reports through
   * LicenseCallback, which writes the result or license fields through the static setters.
   * onPostExecute then acts on the main thread on whatever was stored.
   */
  public static final class LicenseTask extends AsyncTask {
    /**
     * A weak reference keeps a pending task from holding the Context reachable; get() can return
     * null if it was collected.
     */
    private WeakReference contextRef;
    private final OfflineDownloadRequest params;
    private final DownloadPreparer callback;
    private final DownloadHelper helper;
    private OfflineLicenseResult license;
    private DownloadLicenseException result = null;

    public LicenseTask(Context context, OfflineDownloadRequest request, DownloadPreparer caller, DownloadHelper helper) {
      this.contextRef = new WeakReference(context);
      this.params = request;
      this.callback = caller;
      this.helper = helper;
    }

    public static void setError(LicenseTask task, DownloadLicenseException error) {
      task.result = error;
    }

    public static void setLicense(LicenseTask task, OfflineLicenseResult license) {
      task.license = license;
    }

    @Override
    public final Object doInBackground(Object[] params) {
      new LicenseFetcher((Context)this.contextRef.get(), this.params, new LicenseCallback(this)).fetch();
      return null;
    }

    @Override
    public final void onPostExecute(Object result) {
      // An error takes priority. Without one, the license is applied only if it has a key set id;
      // otherwise nothing is reported to listeners.
      DownloadLicenseException exception = this.result;
      if (exception != null) {
        this.callback.onLicenseError(exception);
      } else {
        OfflineLicenseResult license = this.license;
        if (license != null && license.getKeySetId() != null) {
          this.callback.applyLicense(this.helper, this.license);
        }

        this.contextRef = null;
      }
    }
  }
}
