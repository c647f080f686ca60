/*
 * Shares one eagerly created instance whose collectInfo passes on the device's DRM properties from
 * DrmProperties, letting a missing Widevine scheme surface as UnsupportedSchemeException.
 */
package com.ralronia.aegis.core.logging;

import android.media.UnsupportedSchemeException;

import org.json.JSONObject;

/**
 * Collects the device's Widevine properties for the playback session's device event.
 */
public class DeviceInfoCollector {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    /** Throws UnsupportedSchemeException where Widevine is absent. */
    public JSONObject collectInfo() throws UnsupportedSchemeException {
        return DrmProperties.getDeviceProperties();
    }
}
