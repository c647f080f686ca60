// Stand-in for the interactive media ads SDK's CompanionAdSlot: a slot for companion banners, with
// click listeners.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class CompanionAdSlot extends AdSlot {
    private final List<ClickListener> clickListeners = new ArrayList<>();

    /**
     * These listeners are only stored and never called here; the SDK calls them when the companion
     * is clicked.
     */
    public void addClickListener(ClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(ClickListener listener) {
        clickListeners.remove(listener);
    }

    public interface ClickListener {
        void onCompanionAdClick();
    }
}
