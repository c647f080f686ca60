/*
 * One callback that receives the resume position in milliseconds.
 */
package com.ralronia.aegis.player.internal.util;

/**
 * Told the stored position a video was resumed from.
 */
public interface AutoResumeCallback {

    void autoResumeVideo(long resumePositionMillis);
}
