/*
 * Opens a Widevine MediaDrm, reads a fixed list of string properties and the device unique id into
 * one JSONObject, and releases the MediaDrm before returning. Lookups that throw one of the caught
 * exceptions are logged and left out of the result.
 */
package com.ralronia.aegis.core.logging;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.util.Log;

import androidx.media3.common.C;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

abstract class DrmProperties {

    public static JSONObject getDeviceProperties() throws UnsupportedSchemeException {
        MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);

        String[] strings = new String[]{
                MediaDrm.PROPERTY_DESCRIPTION,
                MediaDrm.PROPERTY_VENDOR,
                MediaDrm.PROPERTY_VERSION,
                MediaDrm.PROPERTY_ALGORITHMS,
                "systemId",
                "securityLevel",
                "appId",
                "maxHdcpLevel",
                "hdcpLevel",
                "maxNumberOfSessions",
                "numberOfOpenSessions",
                "oemCryptoApiVersion"
        };
        JSONObject jsonObject = new JSONObject();
        try {
            for (String s : strings) {
                // Each property has its own try, so one unsupported key is skipped without losing
                // the others.
                try {
                    jsonObject.put(s, mediaDrm.getPropertyString(s));
                } catch (JSONException | IllegalArgumentException | IllegalStateException e) {
                    Logger2.error("WSU", Log.getStackTraceString(e));
                }
            }

            try {
                // The raw id bytes are not stored; they pass through Logger2.digest and then
                // Logger2.encode.
                byte[] deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                jsonObject.put("deviceUniqueId", Logger2.encode(Logger2.digest(deviceUniqueId)));
            } catch (JSONException | IllegalArgumentException | IllegalStateException | NoSuchAlgorithmException e) {
                Logger2.error("WSU", Log.getStackTraceString(e));
            }
        } finally {
            // Runs even when a lookup throws something uncaught, so the native MediaDrm is freed
            // whenever its construction succeeded.
            mediaDrm.release();
        }
        return jsonObject;
    }

    /**
     * The caller owns this MediaDrm; it is neither created nor released here.
     */
    public static String getSecurityLevel(MediaDrm mediaDrm) {
        return mediaDrm.getPropertyString("securityLevel");
    }
}
