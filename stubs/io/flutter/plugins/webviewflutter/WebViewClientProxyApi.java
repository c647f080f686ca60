// Stand-in for the webview_flutter plug-in's WebViewClientProxyApi: its WebViewClientImpl and the merged
// lambda step (j) that hands a page's visited-history update on to its receiver (Dart, in the plug-in).
package io.flutter.plugins.webviewflutter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxyApi {

    public interface HistoryReceiver {
        void onVisitedHistoryUpdate(WebView view, String url, boolean isReload);
    }

    public static class WebViewClientImpl extends WebViewClient {
        private final HistoryReceiver receiver;

        public WebViewClientImpl(HistoryReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            j(this, view, url, isReload);
        }

        /** Hands the update on to the receiver. */
        public static void j(WebViewClientImpl client, WebView view, String url, boolean isReload) {
            client.receiver.onVisitedHistoryUpdate(view, url, isReload);
        }
    }
}
