// Stand-in for media3's PlatformScheduler (JobScheduler based): nothing is scheduled on this host.
package androidx.media3.exoplayer.scheduler;

import android.content.Context;

public final class PlatformScheduler implements Scheduler {
    public final int jobId;

    public PlatformScheduler(Context context, int jobId) {
        this.jobId = jobId;
    }

    @Override
    public boolean cancel() {
        // This stub cancels no job and just returns true, whereas media3 cancels the JobScheduler
        // job with this id.
        return true;
    }
}
