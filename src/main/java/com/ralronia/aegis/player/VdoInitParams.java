/*
 * Holds the options given to the player for one playback. These are a credential (token, with otp
 * always equal to it), either an encoded playbackInfo for online playback or a mediaId for offline
 * playback, a clip window, bitrate limits, analytics and debugging switches, a free-form config
 * map, optional metadata, and a direct media and license URL pair. Instances come from three
 * static factories or from Builder, whose setters build up state and whose build() goes through
 * the single private constructor that checks the clip window. getBuilder() reopens an instance for
 * editing. The class is Parcelable, so writeToParcel and the Parcel constructor must keep the same
 * field order, and equals and hashCode compare by value.
 */
package com.ralronia.aegis.player;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.uicore.image.f;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.threading.SyncScheduler;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;

public final class VdoInitParams implements Parcelable {
    /**
     * Credential for online playback. The main constructor also stores it into otp, so the two
     * fields are equal in every instance it creates.
     */
    public final String token;
    public final String otp;
    public final String playbackInfo;
    public final String preferredCaptionsLanguage;
    /**
     * True when the instance is keyed by mediaId rather than by token and playbackInfo.
     */
    public final boolean offlinePlayback;
    public final String mediaId;
    /**
     * Clip bounds are longs here, but every Builder setter takes ints. The constructor requires 0
     * <= startTimeMs < endTimeMs.
     */
    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean clipped;
    public final @ColorInt int markerColor;
    /**
     * Builder and the offline and token factories default this to Integer.MIN_VALUE, while
     * createParamsWithOtp uses 0.
     */
    public final int resumeTimeMs;
    public final boolean autoplay;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final int maxVideoBitrateKbps;
    /**
     * Never null when created through Builder, the factories or a Parcel, since each of them
     * supplies or substitutes an empty array. The Builder copy constructor reads its length and
     * relies on this.
     */
    public final String[] techOverride;
    public final boolean disableAnalytics;
    public final boolean allowAdbDebugging;
    public final boolean isAutoResumeEnabled;
    public final String customPlayerId;
    /**
     * The only non-final field, so it can be replaced after construction. Any Builder made from
     * this instance also shares the same map object.
     */
    public HashMap<String, Object> configMap;
    /**
     * Left null by all three factories and only set through Builder.setVdoMediaMetadata.
     */
    public final VdoMediaMetadata vdoMediaMetadata;
    public final boolean skipMedia3VersionCheck;
    /**
     * Player language set by setPlayerLanguage, kept apart from preferredCaptionsLanguage.
     */
    public final  String languageCode;
    public final String mediaUrl;
    public final String licenseUrl;

    /**
     * Delegates with auto-resume turned off.
     */
    public static VdoInitParams createParamsForOffline(String videoId) {
        return VdoInitParams.createParamsForOffline(videoId, false);
    }

    /**
     * Offline instance keyed by videoId as mediaId, with no token or playbackInfo. It uses the
     * full 0 to Integer.MAX_VALUE clip window and the same defaults that Builder starts with.
     */
    public static VdoInitParams createParamsForOffline(String videoId, boolean autoResume) {
        return new VdoInitParams(null, null, null, true, videoId,
                0, Integer.MAX_VALUE, Integer.MIN_VALUE, true, -1, true, false, false,
                Integer.MAX_VALUE, new String[]{}, false, true, autoResume, null, new HashMap<>(),null, false,null,null,null);
    }

    /**
     * Puts otp in the token slot, so the constructor stores it as both token and otp. Unlike the
     * other factories, the resume time here is 0 instead of Integer.MIN_VALUE.
     */
    @Deprecated
    public static VdoInitParams createParamsWithOtp(String otp, String playbackInfo) {
        return new VdoInitParams(otp, playbackInfo, null, false, null,
                0, Integer.MAX_VALUE, 0, true, -1, true, false, false,
                Integer.MAX_VALUE, new String[]{}, false, true, false, null, new HashMap<>(),null, false,null,null,null);
    }

    /**
     * Both failures end in the same catch: a token that Logger2.isToken rejects raises its
     * IllegalArgumentException inside the try. Both that case and a videoId that
     * Logger2.toPlaybackInfo cannot convert go to f.j and then return null.
     */
    public static VdoInitParams createParamsWithToken(String ottToken, String videoId) throws IllegalArgumentException {
        String encodedVideoId;
        try {
            if (!Logger2.isToken(ottToken)) {
                throw new IllegalArgumentException("token is not in required format");
            }
            encodedVideoId = Logger2.toPlaybackInfo(videoId);
        } catch(Exception e) {
            f.j("videoId is not in required format");
            return null;
        }
        // playbackInfo holds the encoded videoId, while mediaId stays null and offline playback is
        // off.
        return new VdoInitParams(ottToken, encodedVideoId, null, false,  null,
                0, Integer.MAX_VALUE, Integer.MIN_VALUE, true, -1, true, false, false,
                Integer.MAX_VALUE, new String[]{}, false, true, false, null,  new HashMap<>(),null, false,null,null,null);
    }

    /**
     * Every factory and Builder.build create instances here. There is no otp parameter, because
     * otp is taken from token.
     */
    private VdoInitParams(String token, String playbackInfo, String preferredCaptionsLanguage, boolean offlinePlayback, String mediaId, long startTimeMs, long endTimeMs,int resume, boolean clipped,
                          int markerColor, boolean autoplay, boolean forceLowestBitrate, boolean forceHighestSupportedBitrate, int maxVideoBitrateKbps,
                          String[] techOverride, boolean disableAnalytics, boolean allowAdbDebugging,
                          boolean isAutoResumeEnabled, String customPlayerId, HashMap configMap, VdoMediaMetadata vdoMediaMetadata, boolean skipMedia3VersionCheck, String languageCode, String mediaUrl, String licenseUrl) {

        // Accepts the window only when 0 <= startTimeMs < endTimeMs. The defaults 0 and
        // Integer.MAX_VALUE pass, while setClips(5000, 5000) or a negative start fails. The
        // failure happens during build(), not when the setter ran.
        if ((startTimeMs < 0) || (endTimeMs <= 0) || (startTimeMs >= endTimeMs)) {
            f.j("Invalid clipping data");
            throw null;
        }

        this.token = token;
        // otp takes the token value, which keeps the two fields identical in every instance built
        // here.
        this.otp = token;
        this.playbackInfo = playbackInfo;
        this.preferredCaptionsLanguage = preferredCaptionsLanguage;
        this.offlinePlayback = offlinePlayback;
        this.mediaId = mediaId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.clipped = clipped;
        this.markerColor = markerColor;
        this.resumeTimeMs = resume;
        this.autoplay = autoplay;
        this.forceLowestBitrate = forceLowestBitrate;
        this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        this.maxVideoBitrateKbps = maxVideoBitrateKbps;
        this.techOverride = techOverride;
        this.disableAnalytics = disableAnalytics;
        this.allowAdbDebugging = allowAdbDebugging;
        this.isAutoResumeEnabled = isAutoResumeEnabled;
        this.customPlayerId = customPlayerId;
        this.configMap = configMap;
        this.vdoMediaMetadata = vdoMediaMetadata;
        this.skipMedia3VersionCheck = skipMedia3VersionCheck;
        this.languageCode=languageCode;
        this.mediaUrl=mediaUrl;
        this.licenseUrl=licenseUrl;
    }
    /**
     * Mutable collector for the constructor arguments, with defaults matching the offline and
     * token factories. Setters return this for chaining, except the parse-failure paths of
     * setPlaybackInfo and enableOfflinePlayback, which return null.
     */
    public static class Builder {
        private String token;
        /**
         * Set together with token by setOtp and setToken. build() passes only token, so the built
         * object's otp always comes from token.
         */
        private String otp;
        private String playbackInfo;
        private String preferredCaptionsLanguage;
        private boolean offlinePlayback;
        private String mediaId;
        private long startTimeMs = 0;
        /**
         * Default upper bound of the clip window: Integer.MAX_VALUE ms, about 24.8 days.
         */
        private long endTimeMs = Integer.MAX_VALUE;
        private boolean clipped = true;
        private int markerColor = -1;
        private int resumeTimeMs = Integer.MIN_VALUE;
        private boolean autoplay = true;
        private boolean forceLowestBitrate;
        private boolean forceHighestSupportedBitrate;
        private int maxVideoBitrateKbps = Integer.MAX_VALUE;
        /**
         * Starts empty, not null, so build() and the copy path never see a null array unless one
         * is assigned directly.
         */
        private String[] techOverride = new String[]{};
        private boolean disableAnalytics;
        private boolean allowAdbDebugging = true;
        private boolean autoResumeEnabled = false;
        private String customPlayerId;
        private HashMap<String, Object> configMap = new HashMap<>();
        /**
         * Every setter except setVdoMediaMetadata, and also build(), first calls guard.logCaller()
         * when guard is non-null.
         */
        private final SyncScheduler guard = SyncScheduler.getInstance2(null);
        private VdoMediaMetadata vdoMediaMetadata ;
        private boolean skipMedia3VersionCheck = false;
        private  String languageCode;
        private  String mediaUrl;
        private  String licenseUrl;
        public Builder() {
        }
        /**
         * Seeds a builder from an existing instance for getBuilder(). techOverride gets its own
         * array, but configMap and vdoMediaMetadata are the very objects held by params, so
         * changing them through either side affects both.
         */
        private Builder(VdoInitParams params) {
            this.token = params.token;
            this.otp = params.otp;
            this.playbackInfo = params.playbackInfo;
            this.preferredCaptionsLanguage = params.preferredCaptionsLanguage;
            this.offlinePlayback = params.offlinePlayback;
            this.mediaId = params.mediaId;
            this.startTimeMs = params.startTimeMs;
            this.endTimeMs = params.endTimeMs;
            this.clipped = params.clipped;
            this.markerColor = params.markerColor;
            this.resumeTimeMs = params.resumeTimeMs;
            this.autoplay = params.autoplay;
            this.forceLowestBitrate = params.forceLowestBitrate;
            this.forceHighestSupportedBitrate = params.forceHighestSupportedBitrate;
            this.maxVideoBitrateKbps = params.maxVideoBitrateKbps;
            this.techOverride = Arrays.copyOf(params.techOverride, params.techOverride.length);
            this.disableAnalytics = params.disableAnalytics;
            this.allowAdbDebugging = params.allowAdbDebugging;
            this.autoResumeEnabled = params.isAutoResumeEnabled;
            this.configMap = params.configMap;
            this.customPlayerId = params.customPlayerId;
            this.vdoMediaMetadata = params.vdoMediaMetadata;
            this.skipMedia3VersionCheck = params.skipMedia3VersionCheck;
            this.languageCode=params.languageCode;
            this.mediaUrl=params.mediaUrl;
            this.licenseUrl=params.licenseUrl;
        }

        /**
         * Stores the bounds as given. They are checked only later, by the constructor during
         * build().
         */
        public Builder setClips(int startTimeMs, int endTimeMs, boolean clipped, @ColorInt int markerColor) {
            if (guard != null) {
                guard.logCaller();
            }
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.clipped = clipped;
            this.markerColor = markerColor;
            return this;
        }

        /**
         * Same as the four-argument form but leaves markerColor unchanged.
         */
        public Builder setClips(int startTimeMs, int endTimeMs, boolean clipped) {
            if (guard != null) {
                guard.logCaller();
            }
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.clipped = clipped;
            return this;
        }

        /**
         * Forces clipped to true and keeps the current markerColor.
         */
        public Builder setClips(int startTimeMs, int endTimeMs) {
            if (guard != null) {
                guard.logCaller();
            }
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.clipped = true;
            return this;
        }

        public Builder setResumeTime(int time) {
            if (guard != null) {
                guard.logCaller();
            }
            this.resumeTimeMs = time;
            return this;
        }

        @Deprecated
        public Builder setPlaybackInfo(String playbackInfo) {
            if (guard != null) {
                guard.logCaller();
            }
            this.playbackInfo = playbackInfo;
            this.offlinePlayback = false;

            try {
                this.mediaId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                Logger2.log("VdoInitParams", Log.getStackTraceString(e));
                f.j("Invalid playback info");
                return null;
            }
            return this;
        }

        @Deprecated
        public Builder setOtp(String oneTimePassword) {
            if (guard != null) {
                guard.logCaller();
            }
            this.token = oneTimePassword;
            this.otp = oneTimePassword;
            offlinePlayback = false;
            return this;
        }

        /**
         * Offline mode clears token, otp and playbackInfo. A later setToken, setOtp,
         * setPlaybackInfo or successful setVideoId turns offlinePlayback off again, so the last
         * source set decides the mode.
         */
        public Builder setOfflinePlayback(String mediaId) {
            if (guard != null) {
                guard.logCaller();
            }
            this.mediaId = mediaId;
            this.offlinePlayback = true;
            this.otp = null;
            this.token = null;
            this.playbackInfo = null;
            return this;
        }

        /**
         * token and otp both take the value and offline mode is switched off. mediaId and
         * playbackInfo keep whatever was set before.
         */
        public Builder setToken(String token) {
            if (guard != null) {
                guard.logCaller();
            }
            this.token = token;
            this.otp = token;
            offlinePlayback = false;
            return this;
        }

        /**
         * A videoId that toPlaybackInfo cannot convert is ignored without notice. The builder
         * comes back with playbackInfo and offlinePlayback unchanged.
         */
        public Builder setVideoId(String videoId) {
            if (guard != null) {
                guard.logCaller();
            }

            try {
                this.playbackInfo = Logger2.toPlaybackInfo(videoId);
                this.offlinePlayback = false;
            } catch (Exception e) {
                return this;
            }

            return this;
        }

        public Builder enableAutoResume() {
            if (guard != null) {
                guard.logCaller();
            }
            this.autoResumeEnabled = true;
            return this;
        }

        /**
         * Needs token and playbackInfo set first, for example setToken followed by setVideoId,
         * because mediaId is derived from playbackInfo. On failure, f.j is called and null is
         * returned.
         */
        public Builder enableOfflinePlayback() throws IllegalArgumentException{
            if (guard != null) {
                guard.logCaller();
            }
            // Set before the checks, so the builder stays in offline mode even when this method
            // returns null.
            offlinePlayback = true;

            if ((this.token == null) || (this.playbackInfo == null)) {
                f.j("token/otp and videoId/playbackInfo is required to enable offline playback");
                return null;
            } else {
                try {
                    this.mediaId = Logger2.mediaIdFromPlaybackInfo(this.playbackInfo);
                } catch (UnsupportedEncodingException | JSONException e) {
                    f.j("Invalid playback info");
                    return null;
                }
            }

            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            if (guard != null) {
                guard.logCaller();
            }
            this.autoplay = autoplay;
            return this;
        }

        @Deprecated
        public Builder setPlayerConfig(String customPlayerId) {
            if (guard != null) {
                guard.logCaller();
            }
            this.customPlayerId = customPlayerId;
            return this;
        }

        public Builder setCustomPlayer(String customPlayerId) {
            if (guard != null) {
                guard.logCaller();
            }
            this.customPlayerId = customPlayerId;
            return this;
        }

        public Builder setVdoMediaMetadata(VdoMediaMetadata vdoMediaMetadata) {
            this.vdoMediaMetadata = vdoMediaMetadata;
            return this;
        }

        public Builder setForceLowestBitrate(boolean forceLowestBitrate) {
            if (guard != null) {
                guard.logCaller();
            }
            this.forceLowestBitrate = forceLowestBitrate;
            return this;
        }

        public Builder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            if (guard != null) {
                guard.logCaller();
            }
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        public Builder setMaxVideoBitrateKbps(int maxVideoBitrateKbps) {
            if (guard != null) {
                guard.logCaller();
            }
            this.maxVideoBitrateKbps = maxVideoBitrateKbps;
            return this;
        }

        /**
         * The array is stored as given, not copied.
         */
        public Builder setTechOverride(String[] techOverride) {
            if (guard != null) {
                guard.logCaller();
            }

            // Replacing null with an empty array keeps techOverride non-null, which the copy
            // constructor's Arrays.copyOf call needs.
            if (techOverride == null) {
                techOverride = new String[]{};
            }
            this.techOverride = techOverride;

            return this;
        }

        public Builder setDisableAnalytics(boolean disableAnalytics) {
            if (guard != null) {
                guard.logCaller();
            }
            this.disableAnalytics = disableAnalytics;
            return this;
        }

        public Builder setAllowAdbDebugging(boolean allowAdbDebugging) {
            if (guard != null) {
                guard.logCaller();
            }
            this.allowAdbDebugging = allowAdbDebugging;
            return this;
        }

        /**
         * Delegates with no license URL. guard.logCaller() runs here and again inside the
         * two-argument overload.
         */
        public Builder configureMediaSource(@NonNull String mediaUrl) {
            if (guard != null) {
                guard.logCaller();
            }
            configureMediaSource(mediaUrl, null);
            return this;
        }

        public Builder setPreferredCaptionsLanguage(String languageCode) {
            if (guard != null) {
                guard.logCaller();
            }
            preferredCaptionsLanguage = languageCode;
            return this;
        }

        /**
         * @param config a HashMap containing config parameters that need to be changed
         */
        public Builder updateConfig(HashMap<String, Object> config) {
            if (guard != null) {
                guard.logCaller();
            }
            // The given map replaces the current one whole and is kept by reference, with no
            // merging of entries. Null leaves the existing map in place.
            if (config != null) {
                this.configMap = config;
            }
            return this;
        }

        public Builder skipMedia3VersionCheck(){
            if (guard != null) {
                guard.logCaller();
            }
            this.skipMedia3VersionCheck = true;
            return this;
        }

        public Builder setPlayerLanguage(String languageCode) {
            if (guard != null) {
                guard.logCaller();
            }
            this.languageCode=languageCode;
            return this;
        }
        /**
         * Passes the collected fields to the private constructor, so an invalid clip window
         * surfaces here. The builder's own otp field is not passed.
         */
        public VdoInitParams build() {
            if (guard != null) {
                guard.logCaller();
            }
            return new VdoInitParams(this.token, this.playbackInfo, this.preferredCaptionsLanguage,
                    this.offlinePlayback, this.mediaId, this.startTimeMs, this.endTimeMs,this.resumeTimeMs, this.clipped, this.markerColor, this.autoplay,
                    this.forceLowestBitrate, this.forceHighestSupportedBitrate, this.maxVideoBitrateKbps,
                    this.techOverride, this.disableAnalytics, this.allowAdbDebugging,
                    this.autoResumeEnabled, this.customPlayerId, this.configMap,this.vdoMediaMetadata, this.skipMedia3VersionCheck,this.languageCode,this.mediaUrl,this.licenseUrl);
        }

        /**
         * @param mediaUrl mediaUrl for the player
         * @param licenseUrl licenseUrl Server for DRM video. Pass null if it's not required
         */
        public Builder configureMediaSource(@NonNull String mediaUrl, @Nullable String licenseUrl) {
            if (guard != null) {
                guard.logCaller();
            }
            // Does not change offlinePlayback, so an earlier setOfflinePlayback stays in effect.
            this.mediaUrl = mediaUrl;
            this.licenseUrl = licenseUrl;
            // mediaId is derived from the URL and then encoded into playbackInfo. If encoding
            // fails, the exception is dropped and the previous playbackInfo remains.
            this.mediaId = Logger2.mediaIdFromUrl(this.mediaUrl);
           try {
                this.playbackInfo = Logger2.toPlaybackInfo(mediaId);
            } catch (UnsupportedEncodingException | JSONException ignored) {
            }
            return this;
        }
    }

    /**
     * Returns a new Builder seeded from this instance. The copy constructor shows which fields are
     * shared rather than copied.
     */
    public Builder getBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VdoInitParams.class != o.getClass()) return false;
        VdoInitParams that = (VdoInitParams) o;
        // Nullable references are compared with Logger2.areEqual, techOverride by content through
        // Arrays.equals, and vdoMediaMetadata by its own equals.
        return offlinePlayback == that.offlinePlayback &&
                Logger2.areEqual(token, that.token) &&
                Logger2.areEqual(otp, that.otp) &&
                Logger2.areEqual(playbackInfo, that.playbackInfo) &&
                Logger2.areEqual(preferredCaptionsLanguage, that.preferredCaptionsLanguage) &&
                Logger2.areEqual(mediaId, that.mediaId) &&
                startTimeMs == that.startTimeMs &&
                endTimeMs == that.endTimeMs &&
                clipped == that.clipped &&
                markerColor == that.markerColor &&
                resumeTimeMs == that.resumeTimeMs &&
                autoplay == that.autoplay &&
                forceLowestBitrate == that.forceLowestBitrate &&
                forceHighestSupportedBitrate == that.forceHighestSupportedBitrate &&
                maxVideoBitrateKbps == that.maxVideoBitrateKbps &&
                Arrays.equals(techOverride, that.techOverride) &&
                disableAnalytics == that.disableAnalytics &&
                allowAdbDebugging == that.allowAdbDebugging &&
                isAutoResumeEnabled == that.isAutoResumeEnabled &&
                configMap.equals(that.configMap) &&
                Logger2.areEqual(customPlayerId, that.customPlayerId) &&
                Logger2.areEqual(vdoMediaMetadata, that.vdoMediaMetadata) &&
                skipMedia3VersionCheck == that.skipMedia3VersionCheck &&
                Logger2.areEqual(languageCode,that.languageCode) &&
                Logger2.areEqual(mediaUrl,that.mediaUrl) &&
                Logger2.areEqual(licenseUrl,that.licenseUrl);
    }

    @Override
    public int hashCode() {
        // vdoMediaMetadata is not hashed. Equal objects still get equal hashes, because leaving
        // out a field that equals compares cannot split them. techOverride stays out of
        // Objects.hash, which would use the array's identity hash, and is mixed in by content on
        // the next line.
        int result = Objects.hash(token, otp, playbackInfo, preferredCaptionsLanguage, offlinePlayback,
                mediaId, startTimeMs, endTimeMs, resumeTimeMs, clipped, markerColor, autoplay,
                forceLowestBitrate, forceHighestSupportedBitrate, maxVideoBitrateKbps,
                disableAnalytics, allowAdbDebugging, isAutoResumeEnabled, configMap, customPlayerId, skipMedia3VersionCheck,languageCode,mediaUrl,licenseUrl);
        result = 31 * result + Arrays.hashCode(techOverride);
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must go at the
     * same position in both. This path skips the clip-window check, and otp is read as stored
     * instead of being copied from token.
     */
    private VdoInitParams(Parcel in) {
        token = in.readString();
        otp = in.readString();
        playbackInfo = in.readString();
        preferredCaptionsLanguage = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false.
        offlinePlayback = in.readInt() != 0;
        mediaId = in.readString();
        startTimeMs = in.readLong();
        endTimeMs = in.readLong();
        clipped = in.readInt() != 0;
        markerColor = in.readInt();
        resumeTimeMs = in.readInt();
        autoplay = in.readInt() != 0;
        forceLowestBitrate = in.readInt() != 0;
        forceHighestSupportedBitrate = in.readInt() != 0;
        maxVideoBitrateKbps = in.readInt();
        String[] readTechOverride = in.createStringArray();

        // A null array read back becomes empty, matching the normalization in
        // Builder.setTechOverride.
        if (readTechOverride == null) {
            readTechOverride = new String[] {};
        }
        techOverride = readTechOverride;

        disableAnalytics = in.readInt() != 0;
        allowAdbDebugging = in.readInt() != 0;
        isAutoResumeEnabled = in.readInt() != 0;
        customPlayerId = in.readString();
        // The map travels as a Serializable, so writeToParcel succeeds only when every value
        // placed in configMap is serializable.
        configMap = (HashMap) in.readSerializable();
        // The metadata's own class loader is passed so the nested Parcelable can be rebuilt.
        vdoMediaMetadata = in.readParcelable(VdoMediaMetadata.class.getClassLoader());
        skipMedia3VersionCheck = in.readInt() != 0;
        languageCode=in.readString();
        mediaUrl=in.readString();
        licenseUrl=in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<VdoInitParams> CREATOR = new Parcelable.Creator<VdoInitParams>() {
        public VdoInitParams createFromParcel(Parcel in) {
            return new VdoInitParams(in);
        }

        public VdoInitParams[] newArray(int size) {
            return new VdoInitParams[size];
        }
    };

    /**
     * Nothing written carries a file descriptor, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor field by field. Changing one side alone
     * misreads every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.otp);
        dest.writeString(this.playbackInfo);
        dest.writeString(this.preferredCaptionsLanguage);
        dest.writeInt(this.offlinePlayback ? 1 : 0);
        dest.writeString(this.mediaId);
        dest.writeLong(this.startTimeMs);
        dest.writeLong(this.endTimeMs);
        dest.writeInt(this.clipped ? 1 : 0);
        dest.writeInt(this.markerColor);
        dest.writeInt(this.resumeTimeMs);
        dest.writeInt(this.autoplay ? 1 : 0);
        dest.writeInt(this.forceLowestBitrate ? 1 : 0);
        dest.writeInt(this.forceHighestSupportedBitrate ? 1 : 0);
        dest.writeInt(this.maxVideoBitrateKbps);
        dest.writeStringArray(this.techOverride);
        dest.writeInt(this.disableAnalytics ? 1 : 0);
        dest.writeInt(this.allowAdbDebugging ? 1 : 0);
        dest.writeInt(this.isAutoResumeEnabled ? 1 : 0);
        dest.writeString(this.customPlayerId);
        dest.writeSerializable(this.configMap);
        dest.writeParcelable(this.vdoMediaMetadata, flags);
        dest.writeInt(this.skipMedia3VersionCheck? 1 : 0);
        dest.writeString(this.languageCode);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.licenseUrl);
    }
}
