/*
 * Fetches the error-message text for one language over HTTP and, when the response succeeds,
 * passes the JSON body to ErrorMessageProvider to load the messages and the text direction. It
 * then records the language in ErrorMessageLanguageStore. fetch keeps the language in a field
 * before it sends the request, because the success callback reads the language's hash from that
 * field.
 */
package com.ralronia.aegis.core.caption;

import android.content.Context;
import android.util.Log;

import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.network.ResultListener;
import com.ralronia.aegis.core.logging.ErrorMessageLanguageStore;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class LanguageFetcher {

    private final Context context;
    /**
     * Read by storeLanguage when a response arrives, so it holds whichever language the latest
     * fetch call set.
     */
    private PlaybackInfo.ErrorMessageLanguage language;
    private final ResultListener fetchListener = new ResultListener() {
        @Override
        public void onFailure(IOException exception) {
        }

        @Override
        public void onError(int responseCode, String responseMessage) {
            Log.e("LanguageFetcher",
                    "Error response: " + responseCode + " (" + responseMessage + ")");
        }

        @Override
        public void onSuccess(int responseCode, String responseBody) {
            // Only a success response stores anything; error responses are just logged.
            storeLanguage(context, responseBody);
        }
    };

    public LanguageFetcher(Context context) {
        this.context = context;
    }

    public void fetch(PlaybackInfo.ErrorMessageLanguage language) {
        this.language = language;
        String id = language.getId();
        // An empty id sends no request, but the language field above has already been updated.
        if (id.isEmpty()) {
            return;
        }
        String url = "https://meta.media-vendor.example/api/meta/language/" + id;

        HttpClient httpClient = new HttpClient(context);
        try {
            httpClient.request(new URL(url), fetchListener);
        } catch (MalformedURLException e) {
            Log.e("LanguageFetcher", Log.getStackTraceString(e));
        }
    }

    public void storeLanguage(Context context, String jsonString) {
        // The hash of the stored language is passed with the body, so the loaded messages are tied
        // to that language's version.
        ErrorMessageProvider.getInstance(context).loadErrors(context, jsonString, language.getHash());
        ErrorMessageProvider.getInstance(context).loadDirection(context, jsonString);
        ErrorMessageLanguageStore.getInstance(context).saveErrorMessageLanguage(language);
    }
}
