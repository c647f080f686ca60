/*
 * Each value in selectedTrackIndices indexes downloadOptions.availableTracks, so [0, 2] picks the
 * first and third tracks; no bounds check is made here.
 */
package com.ralronia.aegis.offline;

/**
 * The tracks picked for a download: indices into the options' available tracks.
 */
public class DownloadSelections {
    public final DownloadOptions downloadOptions;
    public final int[] selectedTrackIndices;

    public DownloadSelections(DownloadOptions downloadOptions, int[] selectedTrackIndices) {
        this.downloadOptions = downloadOptions;
        this.selectedTrackIndices = selectedTrackIndices;
    }
}
