/* Stand-in for androidx.work (not served): a unit of work that WorkManager creates and runs. */
package androidx.work;

import android.content.Context;

import java.util.UUID;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    public final UUID getId() {
        return params.getId();
    }

    public final int getRunAttemptCount() {
        return params.getRunAttemptCount();
    }

    /**
     * Where WorkManager calls startWork and gets a future, this stub calls runWork for a result at
     * once, and only classes in this package can override it.
     */
    abstract Result runWork();

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static Result retry() {
            return new Retry();
        }

        static final class Success extends Result {
            @Override
            public String toString() {
                return "Success";
            }
        }

        static final class Failure extends Result {
            @Override
            public String toString() {
                return "Failure";
            }
        }

        static final class Retry extends Result {
            @Override
            public String toString() {
                return "Retry";
            }
        }
    }
}
