/*
 * Extends the base download options with the URLs, metadata, captions, credentials and session
 * data that a download and its licence request need later. Only the media id, media info and
 * available tracks pass to the superclass; the other thirteen values are public final fields set
 * once in the constructor. Nothing is validated or copied, so any field may be null, and the
 * captions list is the caller's own list.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;

import java.util.List;

/**
 * Download options with what the download and its licence need: the stream and licence URLs, the
 * metadata (mpd), captions, poster and the credential the options were fetched with.
 */
public class DownloadOptions2 extends DownloadOptions {
    public final String licenseUrl;
    public final String url;
    public final String mpd;
    public final String scrubUrl;
    public final List<Caption> captions;
    public final String posterUrl;
    public final String accessToken;
    public final String otp;
    public final String playbackInfo;
    public final String extraParams;
    public final String drmParams;
    public final String sessionInfo;
    public final String mediaKey;

    public DownloadOptions2(String mediaId, MediaInfo mediaInfo, Track[] availableTracks, String licenseUrl,
                            String url, String mpd, String scrubUrl, List<Caption> captions, String posterUrl,
                            String accessToken, String otp, String playbackInfo, String extraParams,
                            String drmParams, String sessionInfo, String mediaKey) {
        // The superclass takes just these three; everything after availableTracks is stored as
        // given, in parameter order.
        super(mediaId, mediaInfo, availableTracks);
        this.licenseUrl = licenseUrl;
        this.url = url;
        this.mpd = mpd;
        this.scrubUrl = scrubUrl;
        // The list is stored by reference, so later changes by the caller show through this field.
        this.captions = captions;
        this.posterUrl = posterUrl;
        this.accessToken = accessToken;
        this.otp = otp;
        this.playbackInfo = playbackInfo;
        this.extraParams = extraParams;
        this.drmParams = drmParams;
        this.sessionInfo = sessionInfo;
        this.mediaKey = mediaKey;
    }
}
