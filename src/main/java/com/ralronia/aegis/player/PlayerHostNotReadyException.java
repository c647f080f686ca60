/*
 * A checked exception with a fixed message; its no-argument constructor is the only one.
 */
package com.ralronia.aegis.player;

/**
 * Thrown when the player is asked for before the host has initialized it.
 */
public class PlayerHostNotReadyException extends Exception {

    public PlayerHostNotReadyException() {
        super("Player host is not initialized yet");
    }
}
