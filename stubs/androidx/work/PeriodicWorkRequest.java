/* Stand-in for androidx.work (not served): work that runs again after each period. */
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    final long intervalMs;
    final long flexMs;

    PeriodicWorkRequest(Builder builder) {
        super(builder);
        intervalMs = builder.intervalMs;
        flexMs = builder.flexMs;
    }

    @Override
    long periodMs() {
        return intervalMs;
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        final long intervalMs;
        final long flexMs;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit,
                       long flexInterval, TimeUnit flexIntervalTimeUnit) {
            super(workerClass);
            // Interval and flex are kept as given, while WorkManager raises them to at least 15
            // and 5 minutes.
            intervalMs = repeatIntervalTimeUnit.toMillis(repeatInterval);
            flexMs = flexIntervalTimeUnit.toMillis(flexInterval);
        }

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            this(workerClass, repeatInterval, repeatIntervalTimeUnit, repeatInterval, repeatIntervalTimeUnit);
        }

        @Override
        Builder self() {
            return this;
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
