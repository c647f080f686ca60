/*
 * Adapts a download query result to one of two static VdoDownloadManager handlers, passing along
 * the manager and the two sets captured at construction.
 */
package com.ralronia.aegis.offline;

import java.util.HashSet;
import java.util.List;

public final class QueryResultRouter implements VdoDownloadManager.QueryResultListener {

    public final int mode;
    public final VdoDownloadManager manager;
    public final HashSet firstSet;
    public final HashSet secondSet;

    public QueryResultRouter(VdoDownloadManager manager, HashSet set1, HashSet set2, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.firstSet = set1;
        this.secondSet = set2;
    }

    @Override
    public final void onQueryResult(List resultDownloads) {
        // Mode 0 sends the result to the pause handler; any other value sends it to the resume
        // handler.
        switch (mode) {
            case 0:
                VdoDownloadManager.dispatchPauseQueried(manager, firstSet, secondSet, resultDownloads);
                break;
            default:
                VdoDownloadManager.dispatchResumeQueried(manager, firstSet, secondSet, resultDownloads);
                break;
        }
    }
}
