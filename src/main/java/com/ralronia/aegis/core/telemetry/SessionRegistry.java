/*
 * Process-wide registry of PlayerSession objects keyed by media id and offline flag, so one media
 * can hold an online and an offline session at once. The singleton is created with double-checked
 * locking on a volatile field, and clone is refused so no second instance appears. createSession
 * builds and stores, getSession looks up, and removeSessions ends a session and drops every entry
 * for its media.
 */
package com.ralronia.aegis.core.telemetry;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

public class SessionRegistry {
    // sessions keyed by (mediaId, offline)
    public final ConcurrentHashMap sessions;
    private static volatile SessionRegistry instance;

    private SessionRegistry() {
        sessions = new ConcurrentHashMap<Pair, PlayerSession>();
    }

    public static SessionRegistry getInstance() {
        if (instance == null) {
            synchronized (SessionRegistry.class) {
                if (instance == null) {
                    instance = new SessionRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    //adds a session to the registry with a certain key value pair
    public PlayerSession createSession(Context appContext, String mediaId, String authToken, String embedInfo,
                                       String viewerId, boolean offline, boolean rndrErrCaptureEnabled) {
        PlayerSession rSession = null;
        try {
            rSession = RequestBuilder.buildRequest(appContext, mediaId, embedInfo, authToken,
                    !offline, RequestBuilder.getSessionId(appContext), viewerId, rndrErrCaptureEnabled);
            // Stored only after the build succeeds; on SessionInitException nothing is stored and
            // null is returned. A later call with the same key replaces the earlier entry.
            final Pair key = new Pair<>(mediaId, offline);
            sessions.put(key, rSession);
        } catch (PlayerSession.SessionInitException e) {
            com.ralronia.aegis.core.logging.Logger2.logError("PSManager", Log.getStackTraceString(e));
        }
        return rSession;
    }

    public PlayerSession getSession(String mediaId, boolean offline) {
        final Pair key = new Pair<>(mediaId, offline);
        // Pair compares both members with equals, so a freshly built key finds an entry made from
        // equal values.
        return sessions.containsKey(key) ? (PlayerSession)sessions.get(key) : null;
    }

    public void removeSessions(PlayerSession ps) {
        String mediaId = ps.mediaId;
        ps.end();
        // ConcurrentHashMap iteration tolerates removal during the loop; every entry with this
        // media id goes, online or offline, whether or not it holds ps.
        for (Pair key : (Iterable<Pair>) sessions.keySet()) {
            if (java.util.Objects.equals(key.first, mediaId)) {
                sessions.remove(key);
            }
        }

    }

}
