// Stand-in for the interactive media ads SDK's ImaSdkSettings: the SDK's settings, kept as given.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

/**
 * Setters only store values. In the IMA SDK this is an interface obtained from
 * ImaSdkFactory.createImaSdkSettings(), and the SDK itself applies the settings.
 */
public class ImaSdkSettings {
    private boolean autoPlayAdBreaks = true;
    private boolean debugMode;
    private Map<String, String> featureFlags;
    private String language = "en";
    private int maxRedirects = 4;
    private String playerType;
    private String playerVersion;
    private String ppid;
    private String sessionId;

    public boolean getAutoPlayAdBreaks() {
        return autoPlayAdBreaks;
    }

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setFeatureFlags(Map<String, String> featureFlags) {
        this.featureFlags = featureFlags;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
