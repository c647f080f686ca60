/*
 * Checks how EmbedInfoToVdoInitParams turns the embed-info map received from Dart into
 * VdoInitParams. The tests cover the OTP, token, offline and media-URL forms, and the nested
 * embedInfoOptions map that sets clipping, resume, autoplay and playback technology. They also
 * check that the map VdoInitParamsToMap builds from the params converts back to equal params.
 */
package com.ralronia.flutter.vdoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.player.VdoInitParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmbedInfoToVdoInitParamsTest {

    /**
     * Every case starts from a map with the offline flag; each test adds its other keys.
     */
    private static Map<String, Object> embedInfo(boolean offline) {
        Map<String, Object> map = new HashMap<>();
        map.put("offline", offline);
        return map;
    }

    @Test
    public void otpWinsOverTokenAndOptionsReachTheParams() throws Exception {
        Map<String, Object> map = embedInfo(false);
        map.put("otp", "otp-1");
        // playbackInfo is built from the media id, and convert is expected to recover "media-1"
        // from it.
        map.put("playbackInfo", Logger2.toPlaybackInfo("media-1"));
        // A token given beside an otp must not switch convert to the token path.
        map.put("token", "ignored-token");
        Map<String, Object> options = new HashMap<>();
        // Only endTimeMs is given, so startTimeMs stays 0, and the window from 0 to 60000 ms sets
        // clipped.
        options.put("endTimeMs", 60000);
        options.put("resumeTimeMs", 1500);
        options.put("autoplay", false);
        // techOverride arrives as a List, the form the Dart codec sends, and must come out as a
        // String array.
        options.put("techOverride", new ArrayList<>(Arrays.asList("hls")));
        options.put("allowAutoResume", false);
        map.put("embedInfoOptions", options);

        VdoInitParams params = new EmbedInfoToVdoInitParams(map).convert();

        assertEquals("otp-1", params.otp);
        assertEquals("media-1", params.mediaId);
        assertFalse(params.offlinePlayback);
        assertEquals(0, params.startTimeMs);
        assertEquals(60000, params.endTimeMs);
        assertTrue(params.clipped);
        assertEquals(1500, params.resumeTimeMs);
        assertFalse(params.autoplay);
        assertArrayEquals(new String[]{"hls"}, params.techOverride);
        assertFalse(params.isAutoResumeEnabled);

        // the map sent back to Dart (onLoading, onLoaded, errors) reads as the same params
        assertEquals(params, new EmbedInfoToVdoInitParams(VdoInitParamsToMap.convert(params)).convert());
    }

    @Test
    public void tokenOfflineAndMediaUrlPaths() throws Exception {
        Map<String, Object> token = embedInfo(false);
        // An otp key mapped to null counts as absent, so the token path is taken and playbackInfo
        // is built from mediaId.
        token.put("otp", null);
        token.put("token", "tok");
        token.put("mediaId", "media-2");
        VdoInitParams byToken = new EmbedInfoToVdoInitParams(token).convert();
        assertEquals("tok", byToken.token);
        assertEquals(Logger2.toPlaybackInfo("media-2"), byToken.playbackInfo);

        Map<String, Object> offline = embedInfo(true);
        offline.put("mediaId", "media-3");
        // With offline true the otp is dropped to null and mediaId is used as given.
        offline.put("otp", "not-used");
        VdoInitParams byOffline = new EmbedInfoToVdoInitParams(offline).convert();
        assertTrue(byOffline.offlinePlayback);
        assertEquals("media-3", byOffline.mediaId);
        assertNull(byOffline.otp);

        Map<String, Object> url = embedInfo(false);
        url.put("token", "tok");
        url.put("mediaUrl", "https://media.example/a.mpd");
        // A null licenseUrl passes through as null, and mediaId is derived from the media URL.
        url.put("licenseUrl", null);
        VdoInitParams byUrl = new EmbedInfoToVdoInitParams(url).convert();
        assertEquals("https://media.example/a.mpd", byUrl.mediaUrl);
        assertNull(byUrl.licenseUrl);
        assertEquals(Logger2.mediaIdFromUrl("https://media.example/a.mpd"), byUrl.mediaId);
    }
}
