/* Stand-in for androidx.work (not served): a request to run a worker class, with its settings. */
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Constraints constraints;
    final Data inputData;
    final long initialDelayMs;
    final BackoffPolicy backoffPolicy;
    final long backoffDelayMs;

    WorkRequest(Builder<?, ?> builder) {
        workerClass = builder.workerClass;
        constraints = builder.constraints;
        inputData = builder.inputData;
        initialDelayMs = builder.initialDelayMs;
        backoffPolicy = builder.backoffPolicy;
        backoffDelayMs = builder.backoffDelayMs;
    }

    public UUID getId() {
        return id;
    }

    /** The period of a periodic work; 0 for one-time work. */
    long periodMs() {
        return 0;
    }

    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        Constraints constraints = Constraints.NONE;
        Data inputData = Data.EMPTY;
        long initialDelayMs;
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelayMs = 30_000;

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        abstract B self();

        public abstract W build();

        /** Tags the request; the stand-in keeps the tags on the builder. */
        public B addTag(String tag) {
            tags.add(tag);
            return self();
        }

        final java.util.Set<String> tags = new java.util.LinkedHashSet<>();

        public B setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return self();
        }

        public B setInputData(Data inputData) {
            this.inputData = inputData;
            return self();
        }

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMs = timeUnit.toMillis(duration);
            return self();
        }

        public B setBackoffCriteria(BackoffPolicy backoffPolicy, long backoffDelay, TimeUnit timeUnit) {
            this.backoffPolicy = backoffPolicy;
            // WorkManager keeps a backoff delay between 10 seconds and 5 hours, clamping values
            // outside that range; this stub stores any value as given, even 0 or a negative one.
            this.backoffDelayMs = timeUnit.toMillis(backoffDelay);
            return self();
        }
    }
}
