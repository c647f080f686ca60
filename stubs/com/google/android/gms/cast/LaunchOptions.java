/* Stand-in for the Cast SDK (not served): how the receiver application is launched. */
package com.google.android.gms.cast;

/**
 * Only the Android-receiver flag is kept here. The Cast SDK's LaunchOptions also carries a locale
 * and a relaunch-if-running flag.
 */
public class LaunchOptions {
    private final boolean androidReceiverCompatible;

    private LaunchOptions(boolean androidReceiverCompatible) {
        this.androidReceiverCompatible = androidReceiverCompatible;
    }

    public boolean getAndroidReceiverCompatible() {
        return androidReceiverCompatible;
    }

    public static final class Builder {
        private boolean androidReceiverCompatible;

        public Builder() {
        }

        public Builder setAndroidReceiverCompatible(boolean compatible) {
            this.androidReceiverCompatible = compatible;
            return this;
        }

        public LaunchOptions build() {
            return new LaunchOptions(androidReceiverCompatible);
        }
    }
}
