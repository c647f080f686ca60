/*
 * An immutable watermark value whose public fields are all set once by the constructor. Positions
 * stay strings such as "10%", so any reader must parse them, and a negative position such as
 * "-20%" is kept as given.
 */
package com.ralronia.aegis.core.watermark;

/**
 * One watermark of the metadata: its text, colour, alpha, size (dp), timing (ms) and position
 * ("10%", "-20%").
 */
public class SubtitleEntry {

    public final String text;
    public final int color;
    public final int alpha;
    public final int size;
    public final int showDelay;
    public final int hideDelay;
    public final String xPercent;
    public final String yPercent;

    public SubtitleEntry(String text, int color, int alpha, int size, int showDelay, int hideDelay,
                         String xPercent, String yPercent) {
        this.text = text;
        this.color = color;
        this.alpha = alpha;
        this.size = size;
        this.showDelay = showDelay;
        this.hideDelay = hideDelay;
        this.xPercent = xPercent;
        this.yPercent = yPercent;
    }
}
