// Stand-in for the interactive media ads SDK's UiElement: the ad UI parts the SDK may draw.
package com.google.ads.interactivemedia.v3.api;

public enum UiElement {
    AD_ATTRIBUTION,
    COUNTDOWN
}
