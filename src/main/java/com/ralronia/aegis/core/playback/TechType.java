/*
 * Each constant's key is the fixed string that getKey returns; OPEN_URL's key is camel-cased as
 * openUrl.
 */
package com.ralronia.aegis.core.playback;

/**
 * The streaming technology picked for a load, with the key the metadata and telemetry use.
 */
public enum TechType {
    DASH("dash"),
    HLSE("hlse"),
    H6("h6"),
    OPEN_URL("openUrl");

    private final String key;

    TechType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
