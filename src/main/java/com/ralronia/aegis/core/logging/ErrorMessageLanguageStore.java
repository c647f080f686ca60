/*
 * Persists error-message language records as JSON strings in one private SharedPreferences file
 * and reads them back as PlaybackInfo.ErrorMessageLanguage objects. saveErrorMessageLanguage
 * writes a record under its hash as the key. loadErrorMessageLanguage parses a record from a key
 * the caller passes in, and returns it only when a separate "errors_message" + hash entry also
 * exists, so that entry must be stored through putString2 before a load can succeed. getInstance
 * keeps one shared store in a static field.
 */
package com.ralronia.aegis.core.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralronia.PlaybackInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores error-message language settings in the app-private preferences file
 * "com_ralronia_aegis".
 */
public class ErrorMessageLanguageStore {

    private SharedPreferences preferences;
    private static ErrorMessageLanguageStore instance;

    public ErrorMessageLanguageStore(Context context) {
        this.preferences = context.getSharedPreferences("com_ralronia_aegis", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent, when its JSON cannot be parsed (the exception is
     * logged), or when the matching "errors_message" entry is missing. Any direction other than
     * "rtl" gives ltr, including a missing field, since optString returns "" then.
     */
    public PlaybackInfo.ErrorMessageLanguage loadErrorMessageLanguage(String key) {
        PlaybackInfo.ErrorMessageLanguage errorMessageLanguage = null;
        String messageLanguage = null;
        try {
            messageLanguage = preferences.getString(key, null);
            if (messageLanguage != null) {
                JSONObject json = new JSONObject(messageLanguage);
                String id =  json.optString("id");
                String name = json.optString("name");
                String language = json.optString("language");
                String hash = json.optString("hash");
                String direction = json.optString("direction");
                // Only id, hash and direction reach the built object; name and language are read
                // but not used.
                PlaybackInfo.MessageDirection messageDirection = "rtl".equals(direction) ? PlaybackInfo.MessageDirection.rtl : PlaybackInfo.MessageDirection.ltr;

                String errors_message = getString2("errors_message" + hash);
                if (errors_message != null) errorMessageLanguage = PlaybackInfo.ErrorMessageLanguage.newBuilder().setHash(hash).setId(id).setDirection(messageDirection).build();
            }

        } catch (JSONException e) {
            Logger2.log(ErrorMessageLanguageStore.class.getName(), Log.getStackTraceString(e));
        }
        return errorMessageLanguage;
    }


    public String getString2(String key) {
        return preferences.getString(key, null);
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Only the first caller's context is used to open preferences; later contexts are ignored once
     * the instance exists.
     */
    public static ErrorMessageLanguageStore getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorMessageLanguageStore(context);
        }
        return instance;
    }

    public void saveErrorMessageLanguage(PlaybackInfo.ErrorMessageLanguage errorMessageLanguage) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", errorMessageLanguage.getId());
            json.put("direction", errorMessageLanguage.getDirection());
            json.put("hash", errorMessageLanguage.getHash());

            putString2(errorMessageLanguage.getHash(), json.toString());
        } catch (JSONException e) {
        }
    }
}
