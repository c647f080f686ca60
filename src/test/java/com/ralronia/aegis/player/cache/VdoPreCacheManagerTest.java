package com.ralronia.aegis.player.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayerViewTest;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        await(() -> cached(cacheDir) >= OfflineStandIn.MEDIA_FILE_BYTES);
        assertTrue(new File(app.getFilesDir(), "pre-a.mpd").isFile());
        // The poster and metadata are kept once the poster is saved; wait for that before clearing.
        await(() -> AnnotationStore.getInstance(app).count() == 1);

        manager.clearCache();
        assertFalse(cacheDir.exists());
        assertEquals(0, AnnotationStore.getInstance(app).count());
    }

    @Test
    public void preCachedMediaLoadsWithoutAskingForItsMetadata() throws Exception {
        StandInNetwork network = OfflineStandIn.start("pre-b");
        Application app = RuntimeEnvironment.getApplication();
        VdoPreCacheManager manager = VdoPreCacheManager.getInstance(app, new Config(1L));
        manager.cacheVideo("pre-b");
        await(() -> AnnotationStore.getInstance(app).count() == 1);
        network.clearReceived();

        VdoPlayerViewTest.Events events = VdoPlayerViewTest.initializedPlayer();
        events.player.load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("pre-b"), Logger2.toPlaybackInfo("pre-b")));
        VdoPlayerViewTest.await(() -> events.log.contains("meta") || events.error != null || events.loadError != null);
        assertTrue(events.log.toString(), events.log.contains("meta"));
        assertTrue(network.received("meta.example").isEmpty());
        manager.clearCache();
    }
}
