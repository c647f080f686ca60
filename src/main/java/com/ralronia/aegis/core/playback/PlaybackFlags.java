/*
 * Holds mutable switches that decide whether a feature is active: it is active when requested or
 * forced, unless blocked. The label is stored separately and does not affect isActive.
 */
package com.ralronia.aegis.core.playback;

public class PlaybackFlags {
    private boolean requested;
    private boolean blocked;
    private boolean forced;
    private String label;

    public PlaybackFlags() {}

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isActive() {
        // Blocked wins over both other flags. For example, requested, forced and blocked all true
        // gives false, while only forced true gives true. All flags start false, so a new instance
        // is inactive.
        return (requested || forced) && !blocked;
    }

    public boolean isNotActive() {
        return !isActive();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isForced() {
        return forced;
    }

    public String getLabel() {
        return label;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
