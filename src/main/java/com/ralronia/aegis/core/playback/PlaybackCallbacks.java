/*
 * Groups the load request type and the callback interfaces an engine reports through. A
 * LoadRequest is built once with every value the engine needs, and its fields never change
 * afterwards. Its inner Source answers the online, offline and legacy questions by reading that
 * request's playbackFlags and downloadExtras, so a Source is always tied to the request that made
 * it.
 */
package com.ralronia.aegis.core.playback;

import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;

/**
 * The load request an engine plays from, and the callbacks an engine reports to the view.
 */
public final class PlaybackCallbacks {

    /**
     * Private, so the class serves only as a namespace for its nested types.
     */
    private PlaybackCallbacks() {
    }

    /** Watermarks (from the metadata or the stream) to draw over the video. */
    public interface WatermarkCallback {
        void onWatermarks(SubtitleEntry[] subtitleEntries);
    }

    /** The video's size and pixel ratio. */
    public interface SizeCallback {
        void onVideoSize(int width, int height, float pixelWidthHeightRatio);
    }

    /** The player options parsed from the metadata. */
    public interface OptionCallback {
        void onMetaLoaded(PlayerOption option);
    }

    /**
     * One load: the params, the metadata JSON, where to start, the restored caption language and
     * tracks, offline data and flags, speed and play-when-ready.
     */
    public static class LoadRequest {
        public final VdoInitParams initParams;
        public final String metadata;
        public final int startPosition;
        public final String captionLanguage;
        public final Track[] savedTracks;
        /** Not set by the preparer (always null). */
        public final String sourceData;
        /** Base64 JSON of the watermarks (the annotation code). */
        public final String subtitleData;
        /** JSON of the offline key request: manifest id ("ext_manf") and key set id ("ext_k"). */
        public final String downloadExtras;
        /**
         * The media3 download record used for offline items; nothing here checks it against the
         * offline flag.
         */
        public final Download download;
        public final PlaybackFlags playbackFlags;
        /**
         * Speed and play-when-ready are stored as given; no range check is made here.
         */
        public final float playbackSpeed;
        public final boolean playWhenReady;
        public final boolean reuseSession;
        public final String playerViewId;
        public final String integrityCloudId;
        public final boolean streaming;
        /** Where the media plays from: online or from a download (the offline flag). */
        public final Source source;

        public LoadRequest(VdoInitParams initParams, String metadata, int startPosition,
                           String captionLanguage, Track[] savedTracks, String sourceData,
                           String subtitleData, String downloadExtras, Download download,
                           PlaybackFlags playbackFlags, float playbackSpeed, boolean playWhenReady,
                           boolean reuseSession, String playerViewId, String integrityCloudId,
                           boolean streaming) {
            this.initParams = initParams;
            this.metadata = metadata;
            this.startPosition = startPosition;
            this.captionLanguage = captionLanguage;
            this.savedTracks = savedTracks;
            this.sourceData = sourceData;
            this.subtitleData = subtitleData;
            this.downloadExtras = downloadExtras;
            this.download = download;
            // A null flags argument becomes a fresh PlaybackFlags, so Source can call
            // playbackFlags without checking for null.
            this.playbackFlags = playbackFlags != null ? playbackFlags : new PlaybackFlags();
            this.playbackSpeed = playbackSpeed;
            this.playWhenReady = playWhenReady;
            this.reuseSession = reuseSession;
            this.playerViewId = playerViewId;
            this.integrityCloudId = integrityCloudId;
            this.streaming = streaming;
            this.source = new Source();
        }

        /**
         * An inner class rather than a static one, so its methods read the enclosing request's
         * flags and extras directly, each time they are called.
         */
        public final class Source {
            public boolean isOffline() {
                // Offline is exactly what the flags' isActive reports; the streaming field and the
                // download record are not consulted.
                return playbackFlags.isActive();
            }

            public boolean isOnline() {
                return !isOffline();
            }

            /**
             * An offline item without key extras: stored before downloads carried their manifest
             * and key extras, or saved offline without a licence ("{}").
             */
            public boolean isLegacyOffline() {
                // An offline request whose downloadExtras is null or "{}" is legacy, but one
                // carrying {"ext_manf":…,"ext_k":…} is not; an online request is never legacy,
                // whatever its extras.
                return isOffline() && (downloadExtras == null || "{}".equals(downloadExtras));
            }

            /** The media id the load's telemetry session is kept under (the playback flags' label). */
            public String getId() {
                // Read from the flags on each call rather than copied when the request is built.
                return playbackFlags.getLabel();
            }
        }
    }
}
