// Stand-in for the interactive media ads SDK's BaseDisplayContainer: the view group where ads show.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A plain class with a public constructor, unlike the IMA SDK, where this is an interface the SDK
 * creates.
 */
public class BaseDisplayContainer {
    private final ViewGroup adContainer;
    private Collection<CompanionAdSlot> companionSlots = new ArrayList<>();

    public BaseDisplayContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public Collection<CompanionAdSlot> getCompanionSlots() {
        return companionSlots;
    }

    public void setCompanionSlots(Collection<CompanionAdSlot> companionSlots) {
        this.companionSlots = companionSlots;
    }
}
