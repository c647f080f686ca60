/*
 * Drives VdoDownloadManager and OptionsDownloader against local servers that are restarted before
 * each test with six media ids. The tests cover fetching options by OTP and by token, saving with
 * poster and captions, querying, last-play lookup, removal, pausing and resuming, offline playback
 * of saved media, and a DRM download failing at its licence. Events records listener callbacks;
 * its methods are synchronized because the manager's callbacks fill the lists while the polling
 * test thread reads them. The public await is shared with other test classes: it idles the main
 * looper and hands each recorded start request for VdoDownloadService to Robolectric, which only
 * records startService calls. The last two tests call DownloadStatus and DownloadUtil directly on
 * hand-built media3 download objects.
 */
package com.ralronia.aegis.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.license.DownloadOptions2;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadService;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayerViewTest;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MediaStandIn;
import standin.OfflineStandIn;
import standin.StandInNetwork;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoDownloadManagerTest {

    @Before
    public void servers() {
        // Restarts the servers before each test with the media ids the tests below save.
        OfflineStandIn.start("off-a", "off-b", "off-c", "off-drm", "clear-off", "off-saved-drm");
    }

    @After
    public void releasePlayer() {
        // Releases the last player built through VdoPlayerViewTest, as the offline playback test
        // does, so no player carries into the next test.
        VdoPlayerViewTest.releaseLastPlayer();
    }

    /** The download manager starts the SDK's once-per-process crash handler; later classes start it again. */
    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    /** Runs the main looper and starts the services the app asked for, as Android would, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The budget is 20 seconds in all. The condition is checked before each round, so a
        // condition that is already true returns without idling.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // getNextStartedService takes each recorded start intent in turn. Only those for
            // VdoDownloadService are created and given a start command (flags 0, start id 1); any
            // other intent is consumed and dropped.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (VdoDownloadService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(VdoDownloadService.class, started).create().startCommand(0, 1);
                }
            }
            // The pause lets background download and network threads progress between rounds.
            Thread.sleep(20);
        }
    }

    /**
     * Fetches options by OTP and fails with the error message if an ErrorDescription comes back.
     * Otherwise it casts the answer to DownloadOptions2 so that callers can read mediaId,
     * licenseUrl and otp.
     */
    static DownloadOptions2 options(String mediaId) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new OptionsDownloader(RuntimeEnvironment.getApplication()).downloadOptionsWithOtp(
                VideoApiStandIn.otpFor(mediaId), Logger2.toPlaybackInfo(mediaId), null, callback(result));
        await(() -> result.get() != null);
        if (result.get() instanceof ErrorDescription) {
            throw new AssertionError("options not received: " + ((ErrorDescription) result.get()).errorMsg);
        }
        return (DownloadOptions2) result.get();
    }

    /**
     * A single reference holds whichever answer arrives, options or error, so callers wait for it
     * to be non-null and then check its type.
     */
    static OptionsDownloader.Callback callback(AtomicReference<Object> result) {
        return new OptionsDownloader.Callback() {
            @Override
            public void onOptionsReceived(DownloadOptions options) {
                result.set(options);
            }

            @Override
            public void onOptionsNotReceived(ErrorDescription errorDescription) {
                result.set(errorDescription);
            }
        };
    }

    /**
     * Selects only the last video track and saves into the app's offline folder; for example,
     * track types [video, audio] give index 0.
     */
    static DownloadRequest request(DownloadOptions options) {
        int video = -1;
        for (int i = 0; i < options.availableTracks.length; i++) {
            if (options.availableTracks[i].type == Track.TYPE_VIDEO) video = i;
        }
        String folder = DownloadUtil.getOfflineDir(RuntimeEnvironment.getApplication()).getPath();
        return new DownloadRequest(new DownloadSelections(options, new int[] {video}), folder);
    }

    /**
     * Each callback appends "kind mediaId" to seen, and completed, failed and changed also keep
     * the DownloadStatus in arrival order.
     */
    static final class Events implements VdoDownloadManager.EventListener {
        final List<String> seen = new ArrayList<>();
        final List<DownloadStatus> completed = new ArrayList<>();
        final List<DownloadStatus> failed = new ArrayList<>();
        final List<DownloadStatus> changed = new ArrayList<>();

        @Override
        public synchronized void onQueued(String mediaId, DownloadStatus status) {
            seen.add("queued " + mediaId);
        }

        @Override
        public synchronized void onDeleted(String mediaId) {
            seen.add("deleted " + mediaId);
        }

        @Override
        public synchronized void onFailed(String mediaId, DownloadStatus status) {
            seen.add("failed " + mediaId);
            failed.add(status);
        }

        @Override
        public synchronized void onCompleted(String mediaId, DownloadStatus status) {
            seen.add("completed " + mediaId);
            completed.add(status);
        }

        @Override
        public synchronized void onChanged(String mediaId, DownloadStatus status) {
            seen.add("changed " + mediaId);
            changed.add(status);
        }

        synchronized boolean has(String event) {
            return seen.contains(event);
        }
    }

    @Test
    public void optionsComeFromTheApiOrAnErrorForAnUnknownMedia() throws Exception {
        DownloadOptions2 options = options("off-a");
        assertEquals("off-a", options.mediaId);
        assertTrue(options.availableTracks.length > 0);
        assertEquals("https://license.vendor.example/api/license/off-a", options.licenseUrl);
        assertEquals(VideoApiStandIn.otpFor("off-a"), options.otp);

        AtomicReference<Object> result = new AtomicReference<>();
        // The token route for an id the API does not know must answer through onOptionsNotReceived
        // with error code 5135.
        new OptionsDownloader(RuntimeEnvironment.getApplication()).downloadOptionsWithToken(
                VideoApiStandIn.tokenFor("none"), "none", null, callback(result));
        await(() -> result.get() != null);
        assertEquals(5135, ((ErrorDescription) result.get()).errorCode);
    }

    @Test
    public void savedMediaDownloadWithPosterAndCaptionsThenListStopResumeAndRemove() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VdoDownloadManager manager = VdoDownloadManager.getInstance(app);
        Events events = new Events();
        manager.addEventListener(events);
        manager.saveOffline(request(options("off-a")));
        manager.saveOffline(request(options("off-b")));
        // Both media are saved together, and both completions are awaited before any status is
        // read.
        await(() -> events.has("completed off-a") && events.has("completed off-b"));
        // indexOf gives the first occurrence, so the media must be reported as queued before it
        // completes.
        assertTrue(events.seen.indexOf("queued off-a") < events.seen.indexOf("completed off-a"));
        assertTrue(events.has("changed off-a"));
        // completed.get(0) is whichever media finished first, so the checks below must hold for
        // either one.
        DownloadStatus done = events.completed.get(0);
        assertEquals(VdoDownloadManager.STATUS_COMPLETED, done.status);
        assertEquals(100, done.downloadPercent);
        assertTrue(done.isSavedOffline);
        assertTrue(new File(done.poster).isFile());
        // The caption file may be written after the completion event, so it has its own wait.
        File caption = new File(DownloadUtil.getOfflineDir(app), "captions/captions_en.vtt");
        await(caption::isFile);

        AtomicReference<List<DownloadStatus>> saved = new AtomicReference<>();
        // Filtering by the two ids gives exactly the two media saved here.
        manager.query(new VdoDownloadManager.Query().setFilterByMediaId("off-a", "off-b"), saved::set);
        await(() -> saved.get() != null);
        assertEquals(2, saved.get().size());

        // Only off-a has a stored position, so only off-a gets a last-played date, and off-b maps
        // to null.
        AnnotationStore.getInstance(app).storePosition("off-a", "1000");
        Map<String, Date> played = manager.getMediaIdLastPlayedTimeMap(new String[] {"off-a", "off-b"});
        assertNotNull(played.get("off-a"));
        assertNull(played.get("off-b"));

        manager.remove("off-a");
        await(() -> events.has("deleted off-a"));
        saved.set(null);
        // After removing off-a, an unfiltered query must list off-b alone.
        manager.query(new VdoDownloadManager.Query(), saved::set);
        await(() -> saved.get() != null);
        assertEquals(1, saved.get().size());
        assertEquals("off-b", saved.get().get(0).mediaInfo.mediaId);
        manager.removeEventListener(events);
    }

    @Test
    public void stopAndResumeReportTheDownloadPausedThenRunning() throws Exception {
        VdoDownloadManager manager = VdoDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        Events events = new Events();
        manager.addEventListener(events);
        manager.saveOffline(request(options("off-c")));
        await(() -> events.has("queued off-c"));
        // A small download may finish before the stop takes effect. The wait therefore accepts
        // either a PAUSED status among the change events or completion, and after the resume the
        // download must still complete.
        manager.stopDownloads("off-c");
        await(() -> {
            synchronized (events) {
                for (DownloadStatus s : events.changed) if (s.status == VdoDownloadManager.STATUS_PAUSED) return true;
            }
            return events.has("completed off-c");
        });
        manager.resumeDownloads("off-c");
        await(() -> events.has("completed off-c"));
        manager.removeEventListener(events);
    }

    /** Saved media play from the download: a clear one with the CDN unreachable, a DRM one up to the refused licence. */
    @Test
    public void savedClearMediaPlaysOfflineAndASavedDrmOneEndsAtTheLicence() throws Exception {
        VdoDownloadManager manager = VdoDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        Events events = new Events();
        manager.addEventListener(events);
        manager.saveOffline(request(options("clear-off")));
        manager.saveOffline(request(options("off-saved-drm")));
        await(() -> events.has("completed clear-off") && events.has("completed off-saved-drm"));
        // Once both media are saved, every CDN request answers 502, so the clear media can only
        // play from its download.
        StandInNetwork.start().handle(MediaStandIn.CDN_HOST, request -> StandInNetwork.Response.text(502, "unreachable"));

        VdoPlayerViewTest.Events clear = VdoPlayerViewTest.initializedPlayer();
        clear.player.load(VdoInitParams.createParamsForOffline("clear-off"));
        await(() -> clear.log.contains("loaded") || clear.error != null || clear.loadError != null);
        assertTrue(clear.log.toString(), clear.log.contains("loaded"));
        clear.player.setPlayWhenReady(true);
        // Two seconds of main-looper time with play-when-ready set must move playback to at least
        // 1,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(clear.player.getCurrentTime() >= 1_000);

        VdoPlayerViewTest.Events drm = VdoPlayerViewTest.initializedPlayer();
        drm.player.load(VdoInitParams.createParamsForOffline("off-saved-drm"));
        await(() -> drm.error != null || drm.loadError != null);
        // The saved DRM media must end with code 6187, whether it arrives as a load error or a
        // player error; the load error is read first.
        assertEquals(6187, (drm.loadError != null ? drm.loadError : drm.error).errorCode);
        manager.remove("clear-off");
        manager.remove("off-saved-drm");
        // Both deletions are awaited so that no saved media remain for later tests.
        await(() -> events.has("deleted clear-off") && events.has("deleted off-saved-drm"));
        manager.removeEventListener(events);
    }

    @Test
    public void drmDownloadFailsWithTheLicenceError() throws Exception {
        VdoDownloadManager manager = VdoDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        Events events = new Events();
        manager.addEventListener(events);
        // Saves through enqueueV2, not saveOffline. The failure must carry status FAILED and a
        // reason of at least 1050, or exactly 6187, and no completion may follow.
        manager.enqueueV2(request(options("off-drm")));
        await(() -> events.has("failed off-drm"));
        DownloadStatus failed = events.failed.get(0);
        assertEquals(VdoDownloadManager.STATUS_FAILED, failed.status);
        assertTrue(failed.reason >= 1050 || failed.reason == 6187);
        assertFalse(events.has("completed off-drm"));
        manager.removeEventListener(events);
    }

    @Test
    public void statusHelpersReadTheDownloadData() throws Exception {
        // dss.meta is stored as a JSON string inside the dlspec string, which is itself a string
        // in the data, so there are two levels of string encoding.
        JSONObject dlspec = new JSONObject().put("dss.meta",
                new JSONObject().put("dash", new JSONObject().put("licenseDuration", 600)).toString());
        JSONObject data = new JSONObject().put("title", "T").put("saved_offline", true)
                .put("scrub_path", "/s/p.jpg").put("localStorageFolder", "/x").put("dlspec", dlspec.toString());
        Download download = new Download(new androidx.media3.exoplayer.offline.DownloadRequest.Builder("m9",
                android.net.Uri.parse("file:///m9.mpd")).setData(data.toString().getBytes()).build(),
                Download.STATE_DOWNLOADING, 1, 2, 100, 0, 0, 50, 49.6f);
        // The helpers must map the DOWNLOADING state to STATUS_DOWNLOADING at 50 percent, and read
        // saved_offline and scrub_path from the request data.
        DownloadStatus status = DownloadStatus.getDownloadStatus(download);
        assertEquals(VdoDownloadManager.STATUS_DOWNLOADING, status.status);
        assertEquals(50, status.downloadPercent);
        assertTrue(status.isSavedOffline);
        assertEquals("/s/p.jpg", DownloadStatus.getOfflineScrubbingPreviewUrl(download));
        // not known to the downloader: counts as expired
        assertTrue(status.isExpired(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void downloadsKeptInAnotherFolderShareThatFoldersManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The downloads are kept in a folder outside the default offline one.
        JSONObject data = new JSONObject().put("localStorageFolder", new File(app.getCacheDir(), "elsewhere").getPath());
        androidx.media3.exoplayer.offline.DownloadRequest request = new androidx.media3.exoplayer.offline.DownloadRequest
                .Builder("m8", android.net.Uri.parse("file:///m8.mpd")).setData(data.toString().getBytes()).build();
        // each removal from that folder asks for its manager; a new one each time would keep its threads
        assertSame(DownloadUtil.createDownloadManager(app, request), DownloadUtil.createDownloadManager(app, request));
    }
}
