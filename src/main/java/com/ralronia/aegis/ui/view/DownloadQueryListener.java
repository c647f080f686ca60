/*
 * Forwards a download-manager query result to one of two static VdoPlayerUIFragment handlers. It
 * passes the result list unchanged, together with the fragment and init params fixed at
 * construction, so one listener class serves both handlers.
 */
package com.ralronia.aegis.ui.view;

import com.ralronia.aegis.offline.VdoDownloadManager;
import com.ralronia.aegis.player.VdoInitParams;

import java.util.List;

/**
 * type 0 routes results to applySavedItems and any other value to applyDownloadStatuses.
 */
public final class DownloadQueryListener implements VdoDownloadManager.QueryResultListener {
    public final int type;
    public final VdoPlayerUIFragment fragment;
    public final VdoInitParams params;

    public DownloadQueryListener(VdoPlayerUIFragment vdoPlayerUIFragment, VdoInitParams vdoInitParams, int type) {
        this.type = type;
        this.fragment = vdoPlayerUIFragment;
        this.params = vdoInitParams;
    }

    @Override // com.ralronia.aegis.offline.VdoDownloadManager.QueryResultListener
    public final void onQueryResult(List list) {
        int i=type;
        switch (i) {
            case 0:
                VdoPlayerUIFragment.applySavedItems(this.fragment, this.params, list);
                break;
            default:
                VdoPlayerUIFragment.applyDownloadStatuses(this.fragment, this.params, list);
                break;
        }
    }
}
