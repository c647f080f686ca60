// Stand-in for media3's DownloadService: an Android service that hands the add/stop-reason/remove commands sent
// to it (by intent, as media3 does) to the subclass's DownloadManager, and keeps a foreground notification while
// downloads run when it has a foreground notification id.
package androidx.media3.exoplayer.offline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.media3.exoplayer.scheduler.Scheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DownloadService extends Service {
    public static final String ACTION_INIT = "androidx.media3.exoplayer.downloadService.action.INIT";
    public static final String ACTION_ADD_DOWNLOAD = "androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String ACTION_REMOVE_DOWNLOAD = "androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD";
    public static final String ACTION_SET_STOP_REASON = "androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON";
    public static final String KEY_DOWNLOAD_REQUEST = "download_request";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_STOP_REASON = "stop_reason";
    public static final String KEY_FOREGROUND = "foreground";
    public static final int FOREGROUND_NOTIFICATION_ID_NONE = 0;
    public static final long DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000;

    /** Requests carried by intents (the stand-in's DownloadRequest is not parcelable): token to request. */
    private static final Map<String, DownloadRequest> PENDING_REQUESTS = new ConcurrentHashMap<>();
    /** One manager per service class, as media3 keeps it across service instances. */
    private static final Map<Class<?>, DownloadManager> MANAGERS = new HashMap<>();

    private final int foregroundNotificationId;
    private final String channelId;
    private final int channelNameResourceId;
    private DownloadManager downloadManager;
    private final DownloadManager.Listener foregroundUpdater = new DownloadManager.Listener() {
        @Override
        public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
            updateForeground();
        }

        @Override
        public void onDownloadRemoved(DownloadManager manager, Download download) {
            updateForeground();
        }
    };

    protected DownloadService(int foregroundNotificationId) {
        this(foregroundNotificationId, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, null, 0, 0);
    }

    /**
     * The update interval and the channel description id are ignored here; media3 refreshes the
     * notification at that interval and gives the channel that description.
     */
    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
                              String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = foregroundNotificationId;
        this.channelId = channelId;
        this.channelNameResourceId = channelNameResourceId;
    }

    protected abstract DownloadManager getDownloadManager();

    /**
     * This is never called in this stub; media3 uses the scheduler to restart the service when
     * download requirements are met.
     */
    protected abstract Scheduler getScheduler();

    protected abstract Notification getForegroundNotification(List<Download> downloads, int notMetRequirements);

    public static void sendAddDownload(Context context, Class<? extends DownloadService> clazz,
                                       DownloadRequest downloadRequest, boolean foreground) {
        String token = UUID.randomUUID().toString();
        PENDING_REQUESTS.put(token, downloadRequest);
        start(context, intent(context, clazz, ACTION_ADD_DOWNLOAD, foreground)
                .putExtra(KEY_DOWNLOAD_REQUEST, token), foreground);
    }

    public static void sendSetStopReason(Context context, Class<? extends DownloadService> clazz, String id,
                                         int stopReason, boolean foreground) {
        start(context, intent(context, clazz, ACTION_SET_STOP_REASON, foreground)
                .putExtra(KEY_CONTENT_ID, id).putExtra(KEY_STOP_REASON, stopReason), foreground);
    }

    public static void sendRemoveDownload(Context context, Class<? extends DownloadService> clazz, String id,
                                          boolean foreground) {
        start(context, intent(context, clazz, ACTION_REMOVE_DOWNLOAD, foreground).putExtra(KEY_CONTENT_ID, id),
                foreground);
    }

    private static Intent intent(Context context, Class<? extends DownloadService> clazz, String action,
                                 boolean foreground) {
        return new Intent(context, clazz).setAction(action).putExtra(KEY_FOREGROUND, foreground);
    }

    private static void start(Context context, Intent intent, boolean foreground) {
        if (foreground && Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (channelId != null && Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(channelId, getString(channelNameResourceId),
                    NotificationManager.IMPORTANCE_LOW));
        }
        synchronized (MANAGERS) {
            downloadManager = MANAGERS.get(getClass());
            if (downloadManager == null) {
                downloadManager = getDownloadManager();
                MANAGERS.put(getClass(), downloadManager);
            }
        }
        downloadManager.addListener(foregroundUpdater);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null && intent.getAction() != null ? intent.getAction() : ACTION_INIT;
        switch (action) {
            case ACTION_ADD_DOWNLOAD:
                DownloadRequest request = PENDING_REQUESTS.remove(intent.getStringExtra(KEY_DOWNLOAD_REQUEST));
                if (request != null) downloadManager.addDownload(request);
                break;
            case ACTION_SET_STOP_REASON:
                downloadManager.setStopReason(intent.getStringExtra(KEY_CONTENT_ID),
                        intent.getIntExtra(KEY_STOP_REASON, Download.STOP_REASON_NONE));
                break;
            case ACTION_REMOVE_DOWNLOAD:
                downloadManager.removeDownload(intent.getStringExtra(KEY_CONTENT_ID));
                break;
            // Any other action, INIT included, only refreshes the notification here; media3 also
            // handles pause, resume, remove-all and set-requirements commands.
            default:
                break;
        }
        updateForeground();
        return START_STICKY;
    }

    private void updateForeground() {
        if (foregroundNotificationId == FOREGROUND_NOTIFICATION_ID_NONE || downloadManager == null) return;
        List<Download> current = downloadManager.getCurrentDownloads();
        if (current.isEmpty()) {
            stopForeground(true);
        } else {
            // This stub always passes 0 as the not-met requirements, whereas media3 passes those
            // its download manager reports.
            startForeground(foregroundNotificationId, getForegroundNotification(current, 0));
        }
    }

    @Override
    public void onDestroy() {
        if (downloadManager != null) downloadManager.removeListener(foregroundUpdater);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This stub returns null, whereas media3's DownloadService throws
        // UnsupportedOperationException when bound.
        return null;
    }
}
