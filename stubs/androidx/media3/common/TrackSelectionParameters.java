// Stand-in for media3's TrackSelectionParameters: the constraints a player applies when selecting tracks.
package androidx.media3.common;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT_WITHOUT_CONTEXT = new Builder().build();

    public final int maxVideoBitrate;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final ImmutableList<String> preferredAudioLanguages;
    public final ImmutableList<String> preferredTextLanguages;
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;
    public final ImmutableSet<Integer> disabledTrackTypes;

    protected TrackSelectionParameters(Builder builder) {
        maxVideoBitrate = builder.maxVideoBitrate;
        forceLowestBitrate = builder.forceLowestBitrate;
        forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        preferredAudioLanguages = builder.preferredAudioLanguages;
        preferredTextLanguages = builder.preferredTextLanguages;
        overrides = ImmutableMap.copyOf(builder.overrides);
        disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
    }

    public static TrackSelectionParameters getDefaults(Context context) {
        return new Builder(context).build();
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackSelectionParameters)) {
            return false;
        }
        TrackSelectionParameters p = (TrackSelectionParameters) o;
        return maxVideoBitrate == p.maxVideoBitrate && forceLowestBitrate == p.forceLowestBitrate
                && forceHighestSupportedBitrate == p.forceHighestSupportedBitrate
                && preferredAudioLanguages.equals(p.preferredAudioLanguages)
                && preferredTextLanguages.equals(p.preferredTextLanguages) && overrides.equals(p.overrides)
                && disabledTrackTypes.equals(p.disabledTrackTypes);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(maxVideoBitrate, forceLowestBitrate, forceHighestSupportedBitrate,
                preferredAudioLanguages, preferredTextLanguages, overrides, disabledTrackTypes);
    }

    public static class Builder {
        private int maxVideoBitrate = Integer.MAX_VALUE;
        private boolean forceLowestBitrate;
        private boolean forceHighestSupportedBitrate;
        private ImmutableList<String> preferredAudioLanguages = ImmutableList.of();
        private ImmutableList<String> preferredTextLanguages = ImmutableList.of();
        private final Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();
        private final Set<Integer> disabledTrackTypes = new HashSet<>();

        public Builder() {
        }

        /**
         * The context is ignored, so this gives the same values as the no-argument constructor,
         * while media3 also sets the viewport to the display size and the text language from the
         * captioning settings.
         */
        public Builder(Context context) {
        }

        protected Builder(TrackSelectionParameters p) {
            maxVideoBitrate = p.maxVideoBitrate;
            forceLowestBitrate = p.forceLowestBitrate;
            forceHighestSupportedBitrate = p.forceHighestSupportedBitrate;
            preferredAudioLanguages = p.preferredAudioLanguages;
            preferredTextLanguages = p.preferredTextLanguages;
            overrides.putAll(p.overrides);
            disabledTrackTypes.addAll(p.disabledTrackTypes);
        }

        public Builder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder setForceLowestBitrate(boolean forceLowestBitrate) {
            this.forceLowestBitrate = forceLowestBitrate;
            return this;
        }

        public Builder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        public Builder setPreferredAudioLanguage(String language) {
            // The language is stored exactly as given, while media3 normalizes the language code
            // first.
            preferredAudioLanguages = language == null ? ImmutableList.of() : ImmutableList.of(language);
            return this;
        }

        public Builder setPreferredTextLanguage(String language) {
            preferredTextLanguages = language == null ? ImmutableList.of() : ImmutableList.of(language);
            return this;
        }

        public Builder addOverride(TrackSelectionOverride override) {
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder clearOverridesOfType(int trackType) {
            overrides.values().removeIf(o -> o.getType() == trackType);
            return this;
        }

        public Builder clearOverrides() {
            overrides.clear();
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
