/*
 * Runs media3's DownloadService for the app. It supplies the download manager from DownloadUtil, a
 * platform job scheduler, and a progress notification that VdoDownloadNotificationHelper builds
 * from converted DownloadStatus values. A nested listener, attached whenever the manager is
 * requested, posts a separate notification for each download that completes or fails.
 */
package com.ralronia.aegis.offline.exoplayer;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.offline.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

public class VdoDownloadService extends DownloadService {

  public VdoDownloadService() {
    // The foreground notification id is fixed when the service is constructed: 1 if the app
    // process is in the foreground at that moment, otherwise none, so the service runs without a
    // foreground notification.
    super(isAppInForeground() ? 1 : DownloadService.FOREGROUND_NOTIFICATION_ID_NONE,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, "download_channel",
        R.string.exo_download_notification_channel_name, 0);
  }

  private static boolean isAppInForeground() {
    ActivityManager.RunningAppProcessInfo runningInfo = new ActivityManager.RunningAppProcessInfo();
    // Fills the info for the calling process; only the exact foreground importance counts.
    ActivityManager.getMyMemoryState(runningInfo);
    return runningInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  @Override
  public final DownloadManager getDownloadManager() {
    DownloadManager downloadManager = DownloadUtil.getDownloadManager(this);
    VdoDownloadNotificationHelper notificationHelper = DownloadUtil.getNotificationHelper(this);

    // Each call registers another listener, and its ids start at 2 so they stay clear of
    // foreground notification id 1.
    downloadManager.addListener(
        new DownloadChangeListener(this, notificationHelper, 2)
    );

    return downloadManager;
  }

  @Override
  public final PlatformScheduler getScheduler() {
    // Job id 1 identifies this service's scheduled job.
    return (Util.SDK_INT >= 21)
        ? new PlatformScheduler(this, /* jobId= */ 1)
        : null;
  }

  @Override
  public final Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
    List<DownloadStatus> downloadStatuses = new ArrayList<>();
    // Each media3 Download is converted to a DownloadStatus so the helper's progress summary can
    // work on the app's own status values.
    for (Download download : downloads) {
      DownloadStatus downloadStatus = DownloadStatus.getDownloadStatus(download);
      downloadStatuses.add(downloadStatus);
    }
    return DownloadUtil.getNotificationHelper(this).buildProgressNotification(
        this, downloadStatuses
    );
  }

  /**
   * Listens for changes in the state of downloads and displays notifications for completed and
   * failed ones.
   */
  public static final class DownloadChangeListener implements DownloadManager.Listener {
    private final Context appContext;
    private final VdoDownloadNotificationHelper helper;
    /**
     * Grows by one for each notification posted, so each completed or failed download gets its own
     * notification instead of replacing the previous one.
     */
    private int nextNotificationId;

    public DownloadChangeListener(Context context, VdoDownloadNotificationHelper helper, int firstNotificationId) {
      this.appContext = context.getApplicationContext();
      this.helper = helper;
      this.nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(
        DownloadManager downloadManager, Download download, Exception finalException) {
      DownloadStatus downloadStatus = DownloadStatus.getDownloadStatus(download);
      Notification notification;
      switch (download.state) {
        case Download.STATE_COMPLETED:
          notification = helper.buildDownloadCompletedNotification(appContext, downloadStatus);
          break;
        case Download.STATE_FAILED:
          notification = helper.buildDownloadFailedNotification(appContext, downloadStatus);
          break;
        default:
          // Other states post nothing and leave the id counter unchanged.
          return;
      }

      NotificationUtil.setNotification(appContext, nextNotificationId++, notification);
    }
  }
}
