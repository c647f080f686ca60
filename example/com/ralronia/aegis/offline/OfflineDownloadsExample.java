/*
 * Runs a host app's offline flow on loopback API, CDN and licence servers. Every wait goes through
 * `await`, which pumps the main looper and starts each service the SDK asks Android for. The SDK
 * needs this because no real system starts services here. One listener on the `VdoDownloadManager`
 * singleton appends completed, failed and deleted entries to a shared log that later waits search.
 * The order is: fetch options, save two media and download a DRM one, query and remove, then
 * pre-cache a media and play it. Last, a clear media is saved and played offline, and the static
 * crash handler state is reset.
 */
package com.ralronia.aegis.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadService;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerExample;
import com.ralronia.aegis.player.VdoPlayerView;
import com.ralronia.aegis.player.VdoTimeLine;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.MediaStandIn;
import standin.OfflineStandIn;
import standin.StandInNetwork;
import standin.VideoApiStandIn;

/**
 * A host app's part: an activity fetches the download options of media, saves two of them for
 * offline use, downloads a DRM one (the licence server refuses), lists, pauses/resumes and removes
 * what is saved, pre-caches a media that then loads from its kept metadata, and plays a saved clear
 * media offline. The stand-in API, CDN and licence servers run on the loopback network; this class
 * also plays Android's part of starting the download service the SDK asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsExample {

    /**
     * `await` uses this activity to find started services, so it must be set before the first
     * `await`.
     */
    private Activity activity;

    /**
     * Polls for up to 20 s, returning silently on timeout. On each round it idles the main looper
     * and runs every pending started-service intent as a `VdoDownloadService`, created and given
     * start id 1. A condition that is already true returns at once without idling.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
                System.out.println("  (Android starts " + started.getComponent().getShortClassName() + ": "
                        + started.getAction().substring(started.getAction().lastIndexOf('.') + 1) + ")");
                Robolectric.buildService(VdoDownloadService.class, started).create().startCommand(0, 1);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Fetches download options by token or by OTP. It returns null when the error callback
     * answered, which `instanceof` tells apart because both callbacks store into the same
     * reference.
     */
    private DownloadOptions options(String mediaId, boolean byToken) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        OptionsDownloader.Callback callback = new OptionsDownloader.Callback() {
            @Override
            public void onOptionsReceived(DownloadOptions options) {
                result.set(options);
            }

            @Override
            public void onOptionsNotReceived(ErrorDescription errorDescription) {
                result.set(errorDescription);
            }
        };
        OptionsDownloader downloader = new OptionsDownloader(activity);
        if (byToken) {
            downloader.downloadOptionsWithToken(VideoApiStandIn.tokenFor(mediaId), mediaId, null, callback);
        } else {
            downloader.downloadOptionsWithOtp(VideoApiStandIn.otpFor(mediaId), Logger2.toPlaybackInfo(mediaId), null,
                    callback);
        }
        await(() -> result.get() != null);
        if (result.get() instanceof ErrorDescription) {
            ErrorDescription e = (ErrorDescription) result.get();
            System.out.println("options of " + mediaId + " not received: " + e.errorCode + " " + e.errorMsg);
            return null;
        }
        DownloadOptions options = (DownloadOptions) result.get();
        System.out.println("options of " + mediaId + ": \"" + options.mediaInfo.title + "\", "
                + options.availableTracks.length + " track(s)");
        return options;
    }

    /**
     * Selects one video track, the last of that type, since the loop overwrites. With tracks
     * [audio, video, video] it picks 2; with no video track it falls back to index 0.
     */
    private DownloadRequest request(DownloadOptions options) {
        int video = 0;
        for (int i = 0; i < options.availableTracks.length; i++) {
            if (options.availableTracks[i].type == Track.TYPE_VIDEO) video = i;
        }
        // The download goes to the SDK's offline directory, the same one the captions and cache
        // folders below sit in.
        return new DownloadRequest(new DownloadSelections(options, new int[] {video}),
                DownloadUtil.getOfflineDir(activity).getPath());
    }

    /** The host's player view, initialized once its surface appears (the window system's part). */
    private VdoPlayer playerView(StringBuilder log) throws InterruptedException {
        // The view becomes the content, and its surface is shown before `initialize`, so
        // initialization can complete within `await`.
        VdoPlayerView view = new VdoPlayerView(activity);
        activity.setContentView(view);
        VdoPlayerExample.showSurface(view);
        AtomicReference<VdoPlayer> player = new AtomicReference<>();
        view.initialize(new PlayerHost.InitializationListener() {
            @Override public void onInitializationSuccess(PlayerHost host, VdoPlayer p, boolean wasRestored) { player.set(p); }
            @Override public void onInitializationFailure(PlayerHost host, ErrorDescription d) { }
            @Override public void onDeInitializationSuccess() { }
        });
        await(() -> player.get() != null);
        // Only loaded, meta, loadError and error are logged, as words with a leading space that
        // the callers search for.
        player.get().addPlaybackEventListener(new VdoPlayer.PlaybackEventListener() {
            @Override public void onLoading(VdoInitParams params) { }
            @Override public void onLoaded(VdoInitParams params) { log.append(" loaded"); }
            @Override public void onLoadError(VdoInitParams params, ErrorDescription d) { log.append(" loadError=").append(d.errorCode); }
            @Override public void onError(VdoInitParams params, ErrorDescription d) { log.append(" error=").append(d.errorCode); }
            @Override public void onMediaEnded(VdoInitParams params) { }
            @Override public void onPlayerStateChanged(boolean playWhenReady, int state) { }
            @Override public void onPlaybackSpeedChanged(float speed) { }
            @Override public void onSeekTo(long millis) { }
            @Override public void onTracksChanged(Track[] available, Track[] selected) { }
            @Override public void onBufferUpdate(long bufferTime) { }
            @Override public void onProgress(long millis) { }
            @Override public void onTimelineChanged(VdoTimeLine timeLine, int reason) { }
            @Override public void onMetaDataLoaded(PlayerOption option) { log.append(" meta"); }
        });
        return player.get();
    }

    @Test
    public void downloadAndSaveMedia() throws Exception {
        // All five media ids are served by the loopback servers; the returned network lets later
        // steps clear or replace handlers.
        StandInNetwork network = OfflineStandIn.start("lesson-1", "lesson-2", "lesson-drm", "teaser", "clear-lesson");
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        VdoDownloadManager manager = VdoDownloadManager.getInstance(activity);
        StringBuilder log = new StringBuilder();
        // The listener must be in place before saving starts, since the awaits below look only at
        // what it appends to `log`.
        manager.addEventListener(new VdoDownloadManager.EventListener() {
            @Override
            public void onQueued(String mediaId, DownloadStatus status) {
                System.out.println("onQueued " + mediaId);
            }

            @Override
            public void onDeleted(String mediaId) {
                System.out.println("onDeleted " + mediaId);
                log.append("deleted ").append(mediaId).append(';');
            }

            @Override
            public void onFailed(String mediaId, DownloadStatus status) {
                System.out.println("onFailed " + mediaId + ": error " + status.reason + " " + status.reasonDescription);
                log.append("failed ").append(mediaId).append(';');
            }

            @Override
            public void onCompleted(String mediaId, DownloadStatus status) {
                System.out.println("onCompleted " + mediaId + ": " + status.downloadPercent + "%, "
                        + status.bytesDownloaded + " bytes, poster " + status.poster);
                log.append("completed ").append(mediaId).append(';');
            }

            @Override
            public void onChanged(String mediaId, DownloadStatus status) {
                System.out.println("onChanged " + mediaId + ": status " + status.status + ", "
                        + status.downloadPercent + "%");
            }
        });

        // An unknown media id by token shows the error path; its null result is not used.
        options("no-such-media", true);
        manager.saveOffline(request(options("lesson-1", false)));
        manager.saveOffline(request(options("lesson-2", true)));
        await(() -> log.indexOf("completed lesson-1") >= 0 && log.indexOf("completed lesson-2") >= 0);
        File captions = new File(DownloadUtil.getOfflineDir(activity), "captions");
        // Caption files are written beside the media, so this waits until the captions folder has
        // at least one entry.
        await(() -> captions.list() != null && captions.list().length > 0);
        System.out.println("saved beside the media: " + String.join(", ", captions.list()));

        // The DRM media's download ends in `onFailed`, because the licence server refuses it.
        manager.enqueueV2(request(options("lesson-drm", false)));
        await(() -> log.indexOf("failed lesson-drm") >= 0);

        AtomicReference<List<DownloadStatus>> saved = new AtomicReference<>();
        manager.getSavedMediaItems(new VdoDownloadManager.Query(), saved::set);
        await(() -> saved.get() != null);
        System.out.println("getSavedMediaItems: " + saved.get().size() + " item(s) (store entries, licensed downloads)");
        // The same reference is reset to null before each query, so the wait needs a fresh answer
        // and not the previous list.
        saved.set(null);
        manager.query(new VdoDownloadManager.Query(), saved::set);
        await(() -> saved.get() != null);
        for (DownloadStatus s : saved.get()) {
            System.out.println("query: " + s.mediaInfo.mediaId + " status " + s.status + ", saved offline "
                    + s.isSavedOffline + ", in " + s.localStorageFolder);
        }
        manager.stopDownloads("lesson-2");
        manager.resumeDownloads("lesson-2");
        await(() -> true);

        // Waits for `onDeleted` before querying, so the count that follows leaves the removed
        // media out.
        manager.remove("lesson-1");
        await(() -> log.indexOf("deleted lesson-1") >= 0);
        saved.set(null);
        manager.query(new VdoDownloadManager.Query(), saved::set);
        await(() -> saved.get() != null);
        System.out.println("after remove: " + saved.get().size() + " saved media");

        // pre-cache the first part (1 MB at most) of another media's stream, then clear it
        com.ralronia.aegis.player.cache.VdoPreCacheManager preCache =
                com.ralronia.aegis.player.cache.VdoPreCacheManager.getInstance(activity,
                        new com.ralronia.aegis.player.cache.Config(1L));
        preCache.cacheVideo("teaser");
        File cacheDir = new File(DownloadUtil.getOfflineDir(activity), "cache");
        // Waits until the cache folder holds at least two files, then sums their sizes for the
        // printout.
        await(() -> cacheDir.list() != null && cacheDir.list().length >= 2);
        long bytes = 0;
        for (File f : cacheDir.listFiles()) bytes += f.length();
        System.out.println("pre-cached teaser: " + cacheDir.list().length + " file(s), " + bytes + " bytes");
        // Waits for the annotation store to hold exactly one entry, the kept metadata for
        // "teaser".
        await(() -> com.ralronia.aegis.core.license.AnnotationStore.getInstance(activity).count() == 1);
        // Clearing the recorded requests first means the API request count printed below covers
        // only this playback.
        network.clearReceived();
        StringBuilder teaser = new StringBuilder();
        playerView(teaser).load(VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("teaser"), Logger2.toPlaybackInfo("teaser")));
        // Ends early only on a logged error, since "Error" matches " loadError=" and "error"
        // matches " error="; a clean load waits the full 20 s.
        await(() -> teaser.indexOf("Error") >= 0 || teaser.indexOf("error") >= 0);
        System.out.println("teaser played from its pre-cached metadata:" + teaser + ", requests to the API server "
                + network.received("meta.example").size());
        preCache.clearCache();
        System.out.println("after clearCache: cache folder exists " + cacheDir.exists());

        // a clear media saved offline plays from the download while the CDN is unreachable
        manager.saveOffline(request(options("clear-lesson", false)));
        await(() -> log.indexOf("completed clear-lesson") >= 0);
        // Every CDN request now answers 502, so playback below can only read from the saved
        // download.
        network.handle(MediaStandIn.CDN_HOST, request -> StandInNetwork.Response.text(502, "unreachable"));
        StringBuilder clear = new StringBuilder();
        VdoPlayer player = playerView(clear);
        player.load(VdoInitParams.createParamsForOffline("clear-lesson"));
        // "rror" matches both " loadError=" and " error=", so this stops on a load or on either
        // kind of error.
        await(() -> clear.indexOf("loaded") >= 0 || clear.indexOf("rror") >= 0);
        player.setPlayWhenReady(true);
        // Advances the main looper's clock by 3 s, giving playback time to move the position that
        // is printed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("clear-lesson offline, CDN unreachable:" + clear + ", position " + player.getCurrentTime() + " ms");

        // the host process ends here: the SDK's once-per-process crash handler goes with it
        java.lang.reflect.Field crashlytics = com.ralronia.aegis.VdoCrashlytics.class.getDeclaredField("vdoCrashlytics");
        // Sets the static field "vdoCrashlytics" to null and clears the default handler, so a
        // later test in this process starts without them.
        crashlytics.setAccessible(true);
        crashlytics.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
