/*
 * Starts the SDK core as a host app would, with the API and stats servers on loopback. It fetches
 * metadata, parses it and builds an MPD from it, then opens a telemetry session and closes it
 * again. It also sends a crash through the SDK's uncaught-exception handling and runs the
 * scheduled crash sync. Every wait is a polling loop with a 20 s deadline that goes on silently
 * when the time runs out. The stats server's records are printed after each stage.
 */
package com.ralronia.aegis.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralronia.aegis.VdoCrashlytics;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.playback2.MediaFetcher;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.telemetry.SessionRegistry;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

/**
 * Start of the SDK core: a host app's part with the stand-in API and stats servers on loopback.
 * It fetches and parses a media's metadata, opens a telemetry session, and lets a crash that
 * passes through the SDK be stored and uploaded. Prints what it did and what the servers got.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreSdkExample {

    @Test
    public void run() throws Exception {
        // The servers must be running before any fetch, session or crash upload.
        VideoApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();

        // metadata for a media id and the host's OTP, from the API server
        AtomicReference<String> meta = new AtomicReference<>();
        // Both callbacks store a string, so the wait below ends on failure too, and the failure
        // text then reaches the parser.
        MediaFetcher fetcher = new MediaFetcher();
        fetcher.start("https://meta.example/api/meta/o/lesson-1?otp=" + VideoApiStandIn.otpFor("lesson-1"), null,
                new MediaFetcher.ResultCallback() {
                    @Override
                    public void onSuccess(Object target, int code, String body) {
                        meta.set(body);
                    }

                    @Override
                    public void onFailure(Object target, int code, String body, Throwable t) {
                        meta.set("failed " + code + " " + body);
                    }
                });
        // Idles the main looper each round, since the callback may be posted there; `meta` stays
        // null if nothing arrives in 20 s.
        long deadline = System.currentTimeMillis() + 20000;
        while (meta.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Releases the fetcher only after the answer has arrived or the time is up.
        fetcher.release();
        MetaParser parser = new MetaParser(meta.get());
        System.out.println("[core] meta: \"" + parser.getTitle() + "\" " + parser.getDurationMs() + " ms, techs "
                + Arrays.toString(parser.getTechs()) + ", dash " + parser.getDashUrl());
        System.out.println("[core] licence " + parser.getLicenseUrl() + ", error language "
                + parser.getErrorLanguage().getId() + "/" + parser.getErrorLanguage().getHash());
        String mpd = parser.toMpdXml();
        // `Math.min` caps the preview at 420 characters without going past the end of a shorter
        // MPD.
        System.out.println("[core] MPD from the encoded table (" + mpd.length() + " chars):\n"
                + mpd.substring(0, Math.min(mpd.length(), 420)) + "...");

        // a telemetry session, as the player opens one
        SessionRegistry registry = SessionRegistry.getInstance();
        PlayerSession session = registry.createSession(context, "lesson-1", VideoApiStandIn.otpFor("lesson-1"),
                "bGVzc29uLTE=", "custom-player-1", false, false);
        deadline = System.currentTimeMillis() + 20000;
        // Polls only for the session id, sleeping 50 ms between checks without idling the looper;
        // the id is the key for the stats server's records below.
        while (!session.hasSessionId() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // `toString(2)` pretty-prints the session's JSON with two-space indents.
        System.out.println("[core] stats server received session " + session.sessionId + ": "
                + VideoApiStandIn.Stats.INSTANCE.sessions().get(session.sessionId).toString(2));
        session.recordEventWithData("play", null);
        // Removing the session follows the "play" event, and the wait after it lasts until the
        // stats server holds at least one patch for this session id.
        registry.removeSessions(session);
        deadline = System.currentTimeMillis() + 20000;
        while (VideoApiStandIn.Stats.INSTANCE.patches(session.sessionId).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        System.out.println("[core] session patches: " + VideoApiStandIn.Stats.INSTANCE.patches(session.sessionId));

        // a crash passing through the SDK: stored, then uploaded by the scheduled syncer
        Thread.UncaughtExceptionHandler hostHandler = (t, e) -> System.out.println("[core] host handler got " + e);
        // A host handler is set as the default before `initialize`, so the SDK finds it when it
        // installs its own.
        Thread.setDefaultUncaughtExceptionHandler(hostHandler);
        VdoCrashlytics.initialize(context);
        // Calling the current default handler directly acts as an uncaught exception without
        // ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("decoder failed in the player"));
        // Clearing the default handler keeps the SDK's handler from outliving this test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // `get()` blocks on the future for the unique work named "VdoCrashlytics"; `get(0)` needs
        // that work to have been scheduled.
        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("VdoCrashlytics").get();
        System.out.println("[core] crash sync scheduled: " + works.get(0).getState() + "; its period is over now");
        // The WorkManager test driver marks the period as elapsed, which lets the periodic sync
        // run now.
        WorkManagerTestInitHelper.getTestDriver(context).setPeriodDelayMet(works.get(0).getId());
        List<JSONArray> crashes = VideoApiStandIn.Stats.INSTANCE.crashLogs();
        // Reads the last batch the stats server received, so at least one crash upload must have
        // arrived; the preview is capped at 700 characters.
        String uploaded = crashes.get(crashes.size() - 1).getJSONObject(0).toString(2);
        System.out.println("[core] stats server received crash record: "
                + uploaded.substring(0, Math.min(uploaded.length(), 700)) + "...");
    }
}
