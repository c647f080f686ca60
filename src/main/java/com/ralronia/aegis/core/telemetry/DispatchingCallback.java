package com.ralronia.aegis.core.telemetry;

/* forwards the callback value from RequestBuilder to the handler selected by kind */
public final class DispatchingCallback implements RequestBuilder.Callback2 {

    public final int kind; // 0 = stats handler, otherwise download stats handler
    public final DefaultStatsHandler target;

    public DispatchingCallback(DefaultStatsHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(String status) {
        // For any non-zero kind, target is cast, so it must then be a DownloadStatsHandler or the
        // cast throws.
        switch(kind) {
            case 0: target.onSessionId(status); break;
            default: ((DownloadStatsHandler)target).onSessionIdReceived(status); break;

        }
    }
}
