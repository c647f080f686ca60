/*
 * Parses a JSON error dictionary into two maps, one from integer error code to ErrorInfo and one
 * of UI translation strings, and also keeps a text-direction flag. Both live in one shared
 * instance. The first getInstance call creates it, fills the maps from whatever the language store
 * holds for "en", and reads the stored direction. Later calls to loadErrors or loadDirection with
 * fresh JSON save it to the store and rebuild state from it. translate reads the translation map
 * and returns the caller's fallback for unknown keys.
 */
package com.ralronia.aegis.core.appinfo;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralronia.aegis.core.caption.ErrorInfo;
import com.ralronia.aegis.core.logging.ErrorMessageLanguageStore;
import com.ralronia.aegis.core.logging.Logger2;

public class ErrorMessageProvider {
    /**
     * Maps each integer code to its ErrorInfo. getErrorMap hands out this same object, so callers
     * see every later reload.
     */
    private final Map errorMap = new HashMap<Integer, ErrorInfo>();
    private final Map messages = new HashMap<String, String>();
    // 0 = left-to-right, 1 = right-to-left
    private int direction = 0;
    /**
     * Stays null until getInstance first runs, so peekInstance can return null.
     */
    private static volatile ErrorMessageProvider instance;

    private ErrorMessageProvider() {
        // do nothing
    }

    public static synchronized ErrorMessageProvider peekInstance() {
        return instance;
    }

    /**
     * A null or empty languageCode clears both maps. Otherwise the JSON is cached under
     * "errors_message" plus the code, for example "errors_messagefr". If no JSON is passed or
     * found in the store, the maps are left as they are.
     */
    public void loadErrors(Context context, String errMessage, String languageCode) {
        HashMap errsMap = new HashMap<Integer, ErrorInfo>();
        HashMap messagesMap = new HashMap<String, String>();
        if (languageCode != null && !languageCode.isEmpty()) {
            String key = "errors_message".concat(languageCode);
            ErrorMessageLanguageStore store = ErrorMessageLanguageStore.getInstance(context);
            // Non-null JSON is saved before parsing, so a later call with a null message can reuse
            // it.
            if (errMessage != null) {
                store.putString2(key, errMessage);
            }
            if (errMessage == null || errMessage.isEmpty()) {
                errMessage = store.getString2(key);
            }
            if (errMessage != null && !errMessage.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(errMessage);
                    // The JSON must contain DICTIONARY.PLAYER_UI, DICTIONARY.ERROR_CODES and
                    // ERROR_CODE_MAP. If any of them is missing, a JSONException is thrown and
                    // caught below.
                    JSONObject translations = jsonObject.getJSONObject("DICTIONARY").getJSONObject("PLAYER_UI");
                    JSONObject codeMessages = jsonObject.getJSONObject("DICTIONARY").getJSONObject("ERROR_CODES");
                    JSONObject errorCodeMap = jsonObject.getJSONObject("ERROR_CODE_MAP");
                    Iterator<String> keys = errorCodeMap.keys();
                    // Each domain lists a "codes" array, and every code in it gets that domain's
                    // template. For example, {"net":{"codes":[1,2]}} yields two entries that share
                    // the "net" template. A code listed under two domains keeps whichever domain
                    // is iterated last.
                    while (keys.hasNext()) {
                        String domain = (String) keys.next();
                        JSONArray codes = errorCodeMap.getJSONObject(domain).getJSONArray("codes");
                        // getString throws when a domain has no ERROR_CODES entry, which stops
                        // parsing at that point.
                        String messageTemplate = codeMessages.getString(domain);
                        for (int i = 0; i < codes.length(); i++) {
                            int code = codes.getInt(i);
                            ErrorInfo errorInfo = new ErrorInfo(code, domain, messageTemplate);
                            errsMap.put(code, errorInfo);
                        }
                    }
                    Iterator<String> translationKeys = translations.keys();
                    while (translationKeys.hasNext()) {
                        String key2 = (String) translationKeys.next();
                        messagesMap.put(key2, translations.optString(key2));
                    }
                } catch (Exception ex) {
                    Logger2.error("ErrorMdgProvider", Log.getStackTraceString(ex));
                }
                // The maps are refilled in place rather than reassigned, so references already
                // handed out stay current.
                this.errorMap.clear();
                this.errorMap.putAll(errsMap);
                this.messages.clear();
                this.messages.putAll(messagesMap);
            }
            return;
        }
        this.errorMap.clear();
        this.messages.clear();
    }

    public int getDirection() {
        return this.direction;
    }


    /**
     * Synchronized, so concurrent first calls create and load only one instance.
     */
    public static synchronized ErrorMessageProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorMessageProvider();
            instance.loadErrors(context, null, "en");
            instance.loadDirection(context, null);
        }
        return instance;
    }

    /**
     * Uses the same save-then-read pattern as loadErrors, under the key "LANGUAGE". Only a
     * DIRECTION value of "rtl" sets 1; any other value sets 0. If no JSON is found, the direction
     * is left unchanged. Malformed JSON leaves the local value at "ltr", so the direction becomes
     * 0.
     */
    public void loadDirection(Context context, String directionJson) {
        String direction = "ltr";
        ErrorMessageLanguageStore store = ErrorMessageLanguageStore.getInstance(context);
        if (directionJson != null) {
            store.putString2("LANGUAGE", directionJson);
        }
        if (directionJson == null || directionJson.isEmpty()) {
            directionJson = store.getString2("LANGUAGE");
        }
        if (directionJson != null && !directionJson.isEmpty()) {
            try {
                direction = new JSONObject(directionJson).optString("DIRECTION", "ltr");
            } catch (JSONException jsonException) {
                Logger2.error("ErrorMdgProvider", Log.getStackTraceString(jsonException));
            }
            if ("rtl".equals(direction)) {
                this.direction = 1;
            } else {
                this.direction = 0;
            }
        }
    }

    public Map getErrorMap() {
        return errorMap;
    }

    /**
     * A key that is missing or mapped to null returns the fallback.
     */
    public String translate(String translationKey, String fallback) {
        if (this.messages.get(translationKey) == null) {
            return fallback;
        }
        return (String) this.messages.get(translationKey);
    }

}
