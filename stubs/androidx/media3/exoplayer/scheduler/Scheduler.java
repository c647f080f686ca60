// Stand-in for media3's Scheduler: restarts a download service when its requirements are met.
package androidx.media3.exoplayer.scheduler;

/**
 * Only cancel is declared here; media3's Scheduler also declares schedule and
 * getSupportedRequirements.
 */
public interface Scheduler {
    boolean cancel();
}
