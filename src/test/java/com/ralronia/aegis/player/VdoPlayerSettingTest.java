package com.ralronia.aegis.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerSettingTest {

    @Test
    public void applySettingsWritesModeLocationAndBufferGoal() {
        Context context = RuntimeEnvironment.getApplication();
        new VdoPlayerSetting.Builder()
                .setPlaybackBehavior(VdoPlayerSetting.VdoPlaybackMode.CONTINUE_PLAYBACK_ON_APP_EXIT)
                .setDownloadLocation("/sdcard/videos")
                .setMaxBufferMs(30_000)
                .build()
                .applySettings(context);

        SharedPreferences prefs = context.getSharedPreferences("com_ralronia_aegis_setting", Context.MODE_PRIVATE);
        assertEquals("CONTINUE_PLAYBACK_ON_APP_EXIT", prefs.getString("VDO_REQUESTED_PLAYBACK_MODE", null));
        assertEquals("/sdcard/videos", prefs.getString("VDO_DOWNLOAD_LOCATION", null));
        assertEquals(30_000, prefs.getInt("BUFFERING_GOAL_MS", 0));
    }
}
