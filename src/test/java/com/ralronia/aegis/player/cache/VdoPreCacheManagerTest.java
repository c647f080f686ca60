/*
 * Tests VdoPreCacheManager against local servers: filling and clearing the cache, two pre-caches
 * whose posters share a file name, loading a pre-cached media without a metadata request, and
 * running VideoPreloadWorker with its data source factory reset. Progress is measured by the bytes
 * under the offline folder's cache directory and by AnnotationStore's row count. The local await
 * only idles the main looper and sleeps; unlike the download tests' await, it starts no services.
 */
package com.ralronia.aegis.player.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.logging.MpdUtils;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayerViewTest;
import com.ralronia.aegis.player.internal.cache.VideoPreloadWorker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MediaStandIn;
import standin.OfflineStandIn;
import standin.StandInNetwork;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VdoPreCacheManagerTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The pre-cache's media cache: its files' bytes. */
    static long cached(File dir) {
        long total = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for a missing directory, which counts as 0. Only direct entries
        // are summed, so a subfolder adds only its own length, not its contents.
        if (files != null) for (File f : files) total += f.length();
        return total;
    }

    @After
    public void releasePlayer() {
        VdoPlayerViewTest.releaseLastPlayer();
    }

    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    @Test
    public void cachesTheStreamThenClears() throws Exception {
        OfflineStandIn.start("pre-a");
        Application app = RuntimeEnvironment.getApplication();
        VdoPreCacheManager manager = VdoPreCacheManager.getInstance(app, new Config(1L));
        File cacheDir = new File(DownloadUtil.getOfflineDir(app), "cache");
        manager.cacheVideo("pre-a");
        // The cache is full once it holds at least one media file's bytes, and the manifest must
        // also be saved as pre-a.mpd in the files directory.
        await(() -> cached(cacheDir) >= OfflineStandIn.MEDIA_FILE_BYTES);
        assertTrue(new File(app.getFilesDir(), "pre-a.mpd").isFile());
        // The poster and metadata are kept once the poster is saved; wait for that before clearing.
        await(() -> AnnotationStore.getInstance(app).count() == 1);

        // Clearing must delete the cache directory and the stored metadata, taking the count from
        // 1 to 0.
        manager.clearCache();
        assertFalse(cacheDir.exists());
        assertEquals(0, AnnotationStore.getInstance(app).count());
    }

    @Test
    public void twoPreCachesWhosePostersShareAFileNameBothKeepTheirMetadata() throws Exception {
        StandInNetwork network = OfflineStandIn.start("teaser-q1", "teaser-q2");
        // The CDN answers the two posters together, and long ones, so that their downloads overlap.
        CountDownLatch posters = new CountDownLatch(2);
        network.handle(MediaStandIn.CDN_HOST, request -> {
            StandInNetwork.Response response = OfflineStandIn.cdn(request);
            // Requests that are not for posters answer at once without touching the latch.
            if (!request.path().endsWith("/poster.png")) return response;
            // Each poster request counts down and then blocks for up to 10 seconds until the other
            // arrives, so both are in flight together.
            posters.countDown();
            try {
                posters.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Arrays.copyOf pads the body with zeros to 4 << 20 = 4,194,304 bytes, so each poster
            // download lasts long enough to overlap the other.
            return new StandInNetwork.Response(200, response.contentType, Arrays.copyOf(response.body, 4 << 20));
        });
        Application app = RuntimeEnvironment.getApplication();
        VdoPreCacheManager manager = VdoPreCacheManager.getInstance(app, new Config(1L));
        AnnotationStore store = AnnotationStore.getInstance(app);
        manager.cacheVideo("teaser-q1");
        // This overload passes a player id and a language, and the metadata key checked below
        // reflects both.
        manager.cacheVideo("teaser-q2", "player-7", "de");
        await(() -> store.count() == 2);
        // Puts back the plain CDN handler so that later requests are not held at the latch.
        network.handle(MediaStandIn.CDN_HOST, OfflineStandIn::cdn);
        // Both media keep their own metadata row and poster path, even though their posters share
        // the name poster.png.
        assertNotNull(store.getCachedMeta("/api/meta/o/teaser-q1", PlayerUtils.getSystemLanguageTag()));
        assertNotNull(store.getCachedMeta("/api/meta/o/teaser-q2/player/player-7", "de"));
        assertNotNull(store.getLocalFilePath("https://cdn.vendor.example/teaser-q1/poster.png"));
        assertNotNull(store.getLocalFilePath("https://cdn.vendor.example/teaser-q2/poster.png"));
        manager.clearCache();
    }

    @Test
    public void preCachedMediaLoadsWithoutAskingForItsMetadata() throws Exception {
        StandInNetwork network = OfflineStandIn.start("pre-b");
        Application app = RuntimeEnvironment.getApplication();
        VdoPreCacheManager manager = VdoPreCacheManager.getInstance(app, new Config(1L));
        manager.cacheVideo("pre-b");
        await(() -> AnnotationStore.getInstance(app).count() == 1);
        // Forgets the requests made while caching, so the check below sees only those made by the
        // load.
        network.clearReceived();

        VdoPlayerViewTest.Events events = VdoPlayerViewTest.initializedPlayer();
        events.player.load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("pre-b"), Logger2.toPlaybackInfo("pre-b")));
        VdoPlayerViewTest.await(() -> events.log.contains("meta") || events.error != null || events.loadError != null);
        assertTrue(events.log.toString(), events.log.contains("meta"));
        // No request may reach meta.example during the load; the metadata must come from the
        // pre-cache.
        assertTrue(network.received("meta.example").isEmpty());
        manager.clearCache();
    }

    @Test
    public void workKeptOverARestartCachesBeforeAnyRequestOfTheNewProcess() throws Exception {
        OfflineStandIn.start("pre-c");
        Application app = RuntimeEnvironment.getApplication();
        // a restarted process: no buildRequest has stored a factory yet
        Field factory = VideoPreloadWorker.class.getDeclaredField("dataSourceFactory");
        factory.setAccessible(true);
        // Sets the static dataSourceFactory to null, and the worker must still fill the cache.
        factory.set(null, null);
        Uri mpd = MpdUtils.saveMpd(app, "pre-c", VideoApiStandIn.metaFor("pre-c").toString());
        // The worker reads the saved manifest's URI and the media id from these two keys.
        Data data = new Data.Builder().putString("manifest_uri", mpd.toString()).putString("media_id", "pre-c").build();
        File cacheDir = new File(DownloadUtil.getOfflineDir(app), "cache");
        // doWork runs on the test thread here, not under WorkManager.
        new VideoPreloadWorker(app, new WorkerParameters(UUID.randomUUID(), data, 0)).doWork();
        await(() -> cached(cacheDir) >= OfflineStandIn.MEDIA_FILE_BYTES);
        // Empties the cache so that no cached media carry into later tests.
        VdoPreCacheManager.getInstance(app).clearCache();
    }
}
