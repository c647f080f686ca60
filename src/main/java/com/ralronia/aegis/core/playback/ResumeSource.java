/*
 * Each constant carries the lowercase label that getLabel returns, which differs from its name
 * only in case.
 */
package com.ralronia.aegis.core.playback;

/**
 * Where a resume position came from: none, the position stored on this device, the server's
 * start position, or the SDK caller.
 */
public enum ResumeSource {
    NONE("none"),
    CLIENT("client"),
    SERVER("server"),
    SDK("sdk");

    private final String label;

    ResumeSource(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
