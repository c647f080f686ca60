/* Stand-in for androidx.work (not served): what a work needs before it runs (here: a network). */
package androidx.work;

/**
 * Keeps only a network type; WorkManager's constraints also cover charging, battery, storage and
 * idle.
 */
public final class Constraints {
    public static final Constraints NONE = new Constraints(NetworkType.NOT_REQUIRED);

    private final NetworkType requiredNetworkType;

    private Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public static final class Builder {
        private NetworkType networkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(networkType);
        }
    }
}
