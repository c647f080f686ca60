/*
 * Runnable that forwards to one of two static DownloadController hooks, chosen by kind, passing
 * the stored target: 0 calls dispatchStart, and any other value calls dispatchEnd.
 */
package com.ralronia.aegis.core.license;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final DownloadController target;

    public DispatchRunnable(DownloadController downloadController, int i) {
        this.kind = i;
        this.target = downloadController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadController.dispatchStart(this.target);
                return;
            default:
                DownloadController.dispatchEnd(this.target);
                return;
        }
    }
}
