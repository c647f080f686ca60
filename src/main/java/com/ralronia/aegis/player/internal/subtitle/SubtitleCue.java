/*
 * Holds one cue as plain mutable fields. The copy constructor gives the copy its own lines list,
 * so editing one cue's lines leaves the other's alone, while getLines and setLines share the list
 * itself with the caller.
 */
package com.ralronia.aegis.player.internal.subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * One WebVTT cue: id, start and end time (ms) and its text lines.
 */
public class SubtitleCue {

    private String id;
    private long startTime;
    private long endTime;
    /**
     * Starts empty, so getText on a new cue returns null instead of failing.
     */
    private List<String> lines = new ArrayList<>();

    public SubtitleCue() {
    }

    /** A copy of another cue. */
    public SubtitleCue(SubtitleCue other) {
        this.id = other.id;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        // A new list over the same immutable strings, which makes the text a full copy; copying a
        // cue whose lines were set to null throws NullPointerException.
        this.lines = new ArrayList<>(other.lines);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    /** The lines joined with a new line, or null when the cue has none. */
    public String getText() {
        // Checks null as well, since setLines can store null; lines ["Hello", "world"] give
        // "Hello\nworld".
        if (lines == null || lines.isEmpty()) {
            return null;
        }
        return String.join("\n", lines);
    }
}
