/*
 * Builds Android notifications for download progress, completion and failure from DownloadStatus
 * values. Every public builder goes through buildNotification, which reconfigures one
 * NotificationCompat.Builder kept for the helper's lifetime and returns a new Notification from
 * it. The progress builder first reduces a list of statuses to a title, a mean percentage and an
 * indeterminate flag. The completion and failure builders show one status's title with no progress
 * bar.
 */
package com.ralronia.aegis.offline.exoplayer;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.ralronia.aegis.R;
import com.ralronia.aegis.offline.DownloadStatus;

import java.util.List;

/**
 * Helper for creating download notifications.
 */
public class VdoDownloadNotificationHelper {

  /**
   * Zero means no string resource; buildNotification turns it into a null title.
   */
  private static final @StringRes int NULL_STRING_ID = 0;

  private final NotificationCompat.Builder notificationBuilder;

  /**
   * @param context A context.
   * @param notificationChannelId The id of the notification channel to use.
   */
  public VdoDownloadNotificationHelper(Context context, String notificationChannelId) {
    notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId);
  }

  public final Notification buildNotification(
      Context context,
      @DrawableRes int smallIcon,
      String contentText,
      @StringRes int contentTitleRes,
      int maxProgress,
      int progress,
      boolean indeterminateProgress,
      boolean ongoing,
      boolean showWhen) {
    notificationBuilder.setSmallIcon(smallIcon);
    notificationBuilder.setContentTitle(
        contentTitleRes == NULL_STRING_ID ? null : context.getResources().getString(contentTitleRes));
    // Content intent and style are set every time, null included, because the builder is reused
    // and would otherwise keep the values from the previous notification.
    notificationBuilder.setContentIntent(null);
    notificationBuilder.setStyle(
        contentText == null ? null : new NotificationCompat.BigTextStyle().bigText(contentText));
    notificationBuilder.setProgress(maxProgress, progress, indeterminateProgress);
    notificationBuilder.setOngoing(ongoing);
    notificationBuilder.setShowWhen(showWhen);
    return notificationBuilder.build();
  }

  /**
   * Returns a notification to indicate that a download has completed.
   *
   * @param context A context.
   * @return The notification.
   */
  public Notification buildDownloadCompletedNotification(Context context, DownloadStatus downloadStatus) {
    @StringRes int title = R.string.exo_download_completed;
    // Zero max and zero progress with indeterminate false mean no progress bar; the notification
    // is not ongoing, so the user can dismiss it, and it shows its timestamp.
    return buildNotification(context,
        R.drawable.vdo_ic_download_done, downloadStatus.displayTitle,
        title, 0, 0, false, false, true);
  }

  /**
   * Returns a notification to indicate that a download has failed.
   *
   * @param context A context.
   * @return The notification.
   */
  public Notification buildDownloadFailedNotification(Context context, DownloadStatus downloadStatus) {
    @StringRes int title = R.string.exo_download_failed;
    return buildNotification(context,
        R.drawable.vdo_ic_download_done, downloadStatus.displayTitle,
        title, 0, 0, false, false, true);
  }

  /**
   * Returns a notification for a set of ongoing downloads. The notification shows progress.
   *
   * @param context A context.
   * @param downloadStatuses The download statuses.
   * @return The notification.
   */
  public Notification buildProgressNotification(Context context,
      List<DownloadStatus> downloadStatuses) {
    float totalPercentage = 0;
    int downloadTaskCount = 0;
    boolean allDownloadPercentagesUnknown = true;
    boolean haveDownloadedBytes = false;
    boolean haveDownloadTasks = false;
    boolean haveRemoveTasks = false;
    for (int i = 0; i < downloadStatuses.size(); i++) {
      DownloadStatus downloadStatus = downloadStatuses.get(i);

      // Status 7 only records that a removal is under way; it adds nothing to the percentage or
      // the task count.
      if (downloadStatus.status == 7) {
        haveRemoveTasks = true;
        continue;
      }

      // Only statuses 8 and 3 count as downloads; every other status is skipped.
      if (downloadStatus.status != 8
          && downloadStatus.status != 3) {
        continue;
      }

      haveDownloadTasks = true;

      float downloadPercentage = downloadStatus.downloadPercent;
      if (downloadPercentage != -1.0f) { // -1 means the percentage is unknown.
        allDownloadPercentagesUnknown = false;
        totalPercentage += downloadPercentage;
      }
      haveDownloadedBytes |= downloadStatus.bytesDownloaded > 0;
      downloadTaskCount++;
    }

    @StringRes int titleStringId;
    if (haveDownloadTasks) {
      titleStringId = R.string.exo_download_downloading;
    } else if (haveRemoveTasks) {
      titleStringId = R.string.exo_download_removing;
    } else {
      titleStringId = NULL_STRING_ID;
    }

    int progress = 0;
    boolean indeterminate = true;
    if (haveDownloadTasks) {
      // This cannot divide by zero, because haveDownloadTasks means at least one task was counted.
      // Unknown percentages count in the divisor but add nothing to the total, so 60 and unknown
      // give 30, while 40 and 60 give 50.
      progress = (int) (totalPercentage / downloadTaskCount);
      // The bar is indeterminate only when every percentage is unknown and some bytes have
      // arrived; with no bytes it shows a fixed bar at 0.
      indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
    }

    // Only the first status's title is shown, even when several downloads run at once; an empty
    // list leaves no text.
    String contentText = (downloadStatuses.size() > 0) ? downloadStatuses.get(0).displayTitle : null;
    return buildNotification(context,
        R.drawable.vdo_ic_download, contentText,
        titleStringId, 100, progress, indeterminate, true, false);
  }
}
