/* Stand-in for the Cast framework (not served): the options the app's OptionsProvider gives. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Only the receiver id, launch options and media options are kept. The Cast SDK's CastOptions also
 * holds session resume, reconnection and namespace settings.
 */
public class CastOptions {
    private final String receiverApplicationId;
    private final LaunchOptions launchOptions;
    private final CastMediaOptions castMediaOptions;

    private CastOptions(String receiverApplicationId, LaunchOptions launchOptions, CastMediaOptions castMediaOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.launchOptions = launchOptions;
        this.castMediaOptions = castMediaOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static final class Builder {
        private String receiverApplicationId;
        private LaunchOptions launchOptions;
        private CastMediaOptions castMediaOptions;

        public Builder() {
        }

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId, launchOptions, castMediaOptions);
        }
    }
}
