/*
 * Adapts a media3 Timeline to VdoTimeLine; a null timeline is treated as the empty timeline, and
 * one Window object is reused for every query.
 */
package com.ralronia.aegis.core.playback;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;

import com.ralronia.aegis.player.VdoTimeLine;

/**
 * A media3 Timeline seen as a VdoTimeLine.
 */
public class TimelineWrapper implements VdoTimeLine {

    private final Timeline timeline;
    /**
     * Refilled by each getWindow call instead of a new Window being allocated per query.
     */
    private final Timeline.Window window = new Timeline.Window();

    public TimelineWrapper(Timeline timeline) {
        this.timeline = timeline != null ? timeline : Timeline.EMPTY;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public long getWindowDurationMs(int windowIndex) {
        long durationMs = timeline.getWindow(windowIndex, window).getDurationMs();
        // An unknown duration (C.TIME_UNSET) is reported as 0 ms.
        return durationMs == C.TIME_UNSET ? 0 : durationMs;
    }

    @Override
    public boolean isWindowLive(int windowIndex) {
        return timeline.getWindow(windowIndex, window).isLive();
    }
}
