/*
 * Callback pair for a Cast session appearing and disappearing.
 */
package com.ralronia.aegis.cast;

/**
 * Told when a Cast session becomes available to play on, and when it goes away.
 */
public interface CastSessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
