// Stand-in for the interactive media ads SDK's ad slot: a view group of a size where an ad is shown.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdSlot {
    public static final int FLUID_SIZE = -2;

    private ViewGroup container;
    private int width;
    private int height;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Always false here; in the SDK it turns true once an ad fills the slot.
     */
    public boolean isFilled() {
        return false;
    }
}
