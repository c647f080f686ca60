/*
 * Checks that VdoPlayerSetting.applySettings reaches the players and the offline folder. A 20 s
 * buffer goal must show in a player made by PlaybackSession.buildPlayer, and a download location
 * must become the base of DownloadUtil.getOfflineDir. The settings persist in the
 * com_ralronia_aegis_setting preferences and the folder is cached in a static field, so finally
 * clears the one and puts the other back as it was before the test.
 */
package com.ralronia.aegis.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.playback.PlaybackSession;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerSettingTest {

    /** The offline folder is kept once found; sets it (null forgets it, as a new process would). */
    private static void setOfflineDir(File value) throws Exception {
        // Reflection writes DownloadUtil's private static downloadDir; the null target is used
        // because the field is static.
        Field dir = DownloadUtil.class.getDeclaredField("downloadDir");
        dir.setAccessible(true);
        dir.set(null, value);
    }

    @Test
    public void appliedSettingsGiveThePlayersBufferGoalAndTheOfflineFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com_ralronia_aegis_setting", Context.MODE_PRIVATE);
        // The folder that this process's caches are opened in; later classes keep it.
        File kept = DownloadUtil.getOfflineDir(context);
        try {
            new VdoPlayerSetting.Builder().setMaxBufferMs(20_000).build().applySettings(context);
            File media = new File(context.getCacheDir(), "clip.mp4");
            // The local file of 2048 zero bytes keeps the player off the network.
            Files.write(media.toPath(), new byte[2048]);
            ExoPlayer player = PlaybackSession.buildPlayer(context);
            player.setMediaItem(MediaItem.fromUri(media.toURI().toString()));
            player.prepare();
            // Polls up to 200 times, 20 ms apart, until the player is ready.
            for (int i = 0; i < 200 && player.getPlaybackState() != Player.STATE_READY; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The span buffered ahead of the playhead must equal exactly the 20 000 ms set above.
            assertEquals(20_000, player.getBufferedPosition() - player.getCurrentPosition());
            player.release();

            File location = Files.createTempDirectory("videos").toFile();
            new VdoPlayerSetting.Builder().setDownloadLocation(location.getPath()).build().applySettings(context);
            // Forgetting the cached folder makes getOfflineDir work it out again, now from the
            // saved setting, so it lies under the chosen location.
            setOfflineDir(null);
            assertTrue(DownloadUtil.getOfflineDir(context).getPath().startsWith(location.getPath()));
        } finally {
            // commit writes synchronously, so the cleared settings are on disk before the folder
            // is restored.
            prefs.edit().clear().commit();
            setOfflineDir(kept);
        }
    }
}
