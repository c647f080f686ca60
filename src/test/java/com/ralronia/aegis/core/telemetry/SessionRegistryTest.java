/*
 * Checks the lifecycle SessionRegistry gives telemetry sessions, using VideoApiStandIn's stats
 * store to see what the server received. A created session is registered under its media id and
 * posted to the server in the background until it holds a session id. Once it is removed, its
 * recorded events arrive as a patch. The second test shows that setting the last createSession
 * flag stops all uploads. Both tests poll because uploads happen off the test thread.
 */
package com.ralronia.aegis.core.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SessionRegistryTest {

    @Test
    public void createdSessionIsPostedThenPatchedWhenItEnds() throws Exception {
        VideoApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        SessionRegistry registry = SessionRegistry.getInstance();
        // The two trailing booleans are both false here and the session uploads. The second test
        // sets the last one to true, and nothing is sent.
        PlayerSession session = registry.createSession(context, "m7", VideoApiStandIn.otpFor("m7"),
                "cGxheWJhY2tJbmZv", "viewer-1", false, false);
        assertNotNull(session);
        // Identity check: getSession returns the very instance that createSession registered.
        assertTrue(registry.getSession("m7", false) == session);

        long deadline = System.currentTimeMillis() + 20000;
        // The session id appears only after the server answers the create call, so the test polls
        // for up to 20 seconds.
        while (!session.hasSessionId() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(session.hasSessionId());
        JSONObject received = VideoApiStandIn.Stats.INSTANCE.sessions().get(session.sessionId);
        JSONObject embed = received.getJSONObject("embedInfo");
        assertEquals("cGxheWJhY2tJbmZv", embed.getString("playbackInfo"));
        // The embed info records the credential kind and the playbackInfo string exactly as it was
        // passed in.
        assertEquals("otp", embed.getString("authType"));
        assertEquals("streaming", embed.getString("sourceType"));
        assertEquals("ralronia", received.getString("platform"));
        // The same SDK version string makes up part of the usage key in SyncSchedulerTest.
        assertEquals("1.29.5", received.getJSONObject("device").getJSONObject("android").getString("sdkVersion"));

        session.recordEventWithData("loaded", "{\"ms\":120}");
        // Removal unregisters the session, and the events recorded so far, including "loaded", are
        // later sent as a patch.
        registry.removeSessions(session);
        assertNull(registry.getSession("m7", false));
        List<JSONArray> patches = VideoApiStandIn.Stats.INSTANCE.patches(session.sessionId);
        deadline = System.currentTimeMillis() + 20000;
        // Patches arrive asynchronously after removal, so the list is re-read until at least one
        // shows up.
        while (patches.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            patches = VideoApiStandIn.Stats.INSTANCE.patches(session.sessionId);
        }
        assertFalse(patches.isEmpty());
        // The newest patch must carry the event that was recorded just before removal.
        assertTrue(patches.get(patches.size() - 1).toString(), patches.get(patches.size() - 1).toString().contains("loaded"));
    }

    @Test
    public void sessionWithUploadsOffSendsNothing() throws Exception {
        VideoApiStandIn.start();
        int before = VideoApiStandIn.Stats.INSTANCE.sessions().size();
        PlayerSession session = SessionRegistry.getInstance().createSession(RuntimeEnvironment.getApplication(),
                "m8", "otp-m8", "cGk=", "viewer-2", false, true);
        // Half a second gives a background upload the time to happen, yet none should.
        Thread.sleep(500);
        assertFalse(session.hasSessionId());
        // The server's session count is unchanged, so not even the create call was sent.
        assertEquals(before, VideoApiStandIn.Stats.INSTANCE.sessions().size());
    }
}
