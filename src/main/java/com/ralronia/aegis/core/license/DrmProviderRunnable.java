package com.ralronia.aegis.core.license;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import com.ralronia.aegis.offline.DownloadStatus;

import java.util.UUID;

/**
 * Picks the ExoMediaDrm source by kind. 0 and 1 give the downloader's L3 Widevine instance,
 * and any other value uses DownloadStatus.
 */
public final class DrmProviderRunnable implements ExoMediaDrm.Provider {
    public final int kind;

    public DrmProviderRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        switch (this.kind) {
            case 0:
                return OfflineLicenseDownloader.createExoMediaDrm(uuid);
            case 1:
                return OfflineLicenseDownloader.createExoMediaDrm(uuid);
            default:
                return DownloadStatus.createDrm(uuid);
        }
    }
}
