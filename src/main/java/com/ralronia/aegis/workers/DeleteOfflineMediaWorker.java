/*
 * Runs as a WorkManager job with a media id in its input data. It removes that media through the
 * download manager, then marks it as no longer pending deletion.
 */
package com.ralronia.aegis.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.offline.VdoDownloadManager;

/**
 * Worker that deletes a saved media whose deletion was put off because it was playing
 * ("media_id"), then clears its pending mark.
 */
public class DeleteOfflineMediaWorker extends Worker {

    public DeleteOfflineMediaWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String mediaId = getInputData().getString("media_id");
        // Without an id there is nothing to delete; failure is final, so WorkManager does not
        // retry the job.
        if (mediaId == null) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        VdoDownloadManager.getInstance(context).remove(mediaId);
        // Cleared only after remove returns, so if remove throws, the pending mark stays set.
        AnnotationStore.getInstance(context).setDeletionPending(mediaId, false);
        return Result.success();
    }
}
