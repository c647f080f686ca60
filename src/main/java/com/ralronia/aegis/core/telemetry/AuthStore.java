/*
 * A process-wide singleton whose token is a random UUID with its dashes removed, made once when
 * the instance is created, so every caller in the process gets the same 32-character hex string.
 */
package com.ralronia.aegis.core.telemetry;

import java.util.UUID;

/**
 * The id of this run of the SDK in this process, sent with sessions and crash logs so the server
 * can group them.
 */
public final class AuthStore {
    private static AuthStore instance;

    private final String authToken = UUID.randomUUID().toString().replace("-", "");
    // No session secret is issued on this device until the stats server assigns a session.
    private String secret;

    private AuthStore() {
    }

    public static synchronized AuthStore getInstance() {
        if (instance == null) {
            instance = new AuthStore();
        }
        return instance;
    }

    public String getAuthToken() {
        return authToken;
    }

    public synchronized String getSecret() {
        return secret;
    }
}
