/*
 * Runnable that defers one of three static calls, chosen by kind, passing the stored owner,
 * argument, downloadId and flag. Kind 0 goes to AnnotationStore.notifyError, kind 1 to
 * VdoDownloadManager.dispatchNotify, and any other value to a
 * WebViewClientProxyApi.WebViewClientImpl hook.
 */
package com.ralronia.aegis.core.license;

import android.webkit.WebView;

import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object owner;
    public final boolean flag;
    public final String downloadId;
    public final Object argument;

    /**
     * owner and argument are cast in run according to kind, so passing types that do not match the
     * kind fails with ClassCastException when the task runs.
     */
    public TaskRunnable(Object obj, Object obj2, String str, boolean z, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
        this.downloadId = str;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnnotationStore.notifyError((AnnotationStore)this.owner, (Throwable)this.argument, this.downloadId, this.flag);
                return;
            case 1:
                VdoDownloadManager obj = (VdoDownloadManager) this.owner;
                DownloadStatus ds = (DownloadStatus) this.argument;
                VdoDownloadManager.dispatchNotify(obj, this.flag, this.downloadId, ds);
                return;
            default:
                WebViewClientProxyApi.WebViewClientImpl.j((WebViewClientProxyApi.WebViewClientImpl)this.owner, (WebView) this.argument, this.downloadId, this.flag);
                return;
        }
    }

    /**
     * Typed constructor that fixes kind at 1 for the VdoDownloadManager notification.
     */
    public TaskRunnable(VdoDownloadManager obj, boolean z, String str, DownloadStatus downloadStatus) {
        this.kind = 1;
        this.owner = obj;
        this.flag = z;
        this.downloadId = str;
        this.argument = downloadStatus;
    }
}
