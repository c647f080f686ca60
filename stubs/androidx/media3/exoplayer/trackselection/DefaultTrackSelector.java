// Stand-in for media3's DefaultTrackSelector: its Parameters (track selection parameters with overrides).
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

import androidx.media3.common.TrackSelectionParameters;

public class DefaultTrackSelector extends MappingTrackSelector {

    /**
     * No fields are added to TrackSelectionParameters here, so media3's selection overrides,
     * disabled renderers and tunneling settings don't exist.
     */
    public static final class Parameters extends TrackSelectionParameters {
        public static final Parameters DEFAULT_WITHOUT_CONTEXT = new Builder().build();

        Parameters(Builder builder) {
            super(builder);
        }

        public static Parameters getDefaults(Context context) {
            return new Builder(context).build();
        }

        @Override
        public Builder buildUpon() {
            return new Builder(this);
        }

        public static final class Builder extends TrackSelectionParameters.Builder {
            public Builder() {
                super();
            }

            public Builder(Context context) {
                super(context);
            }

            Builder(Parameters parameters) {
                super(parameters);
            }

            @Override
            public Parameters build() {
                return new Parameters(this);
            }
        }
    }
}
