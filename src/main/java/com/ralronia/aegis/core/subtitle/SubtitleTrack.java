/*
 * Collects cues in the order they are added; getCues returns the live list itself, so callers see
 * later additions and can change it.
 */
package com.ralronia.aegis.core.subtitle;

import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import java.util.ArrayList;
import java.util.List;

/**
 * The cues of one parsed caption file, in file order.
 */
public class SubtitleTrack {

    private final List<SubtitleCue> cues = new ArrayList<>();

    public void addCue(SubtitleCue cue) {
        cues.add(cue);
    }

    public List<SubtitleCue> getCues() {
        return cues;
    }
}
