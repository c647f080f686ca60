/* Stand-in for androidx.work (not served): the state of an enqueued work. */
package androidx.work;

import java.util.UUID;

/**
 * Holds only id, state and run attempts; WorkManager's WorkInfo also carries tags, output data and
 * progress.
 */
public final class WorkInfo {
    private final UUID id;
    private final State state;
    private final int runAttemptCount;

    WorkInfo(UUID id, State state, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return state;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
