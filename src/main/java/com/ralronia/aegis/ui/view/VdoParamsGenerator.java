package com.ralronia.aegis.ui.view;

/**
 * Handed to the player controls by a host that customizes the params they load.
 */
public interface VdoParamsGenerator {
}
