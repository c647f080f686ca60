/*
 * One callback taking the new fullscreen state and returning a boolean.
 */
package com.ralronia.aegis.ui.view;

/**
 * Told after the player has entered (true) or left (false) fullscreen.
 */
public interface FullScreenActionListener {
    boolean onFullscreenAction(boolean fullscreen);
}
