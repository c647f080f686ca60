/*
 * Checks how VdoInitParams is built. The Builder and the createParams factories store the OTP or
 * token, and the media id is read back from the playback info that Logger2.toPlaybackInfo makes. A
 * media source configured by URL makes its own playback info, whose id matches its mediaId. A
 * malformed token or playback info fails with IllegalArgumentException.
 */
package com.ralronia.aegis.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralronia.aegis.core.logging.Logger2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VdoInitParamsTest {

    @Test
    public void factoriesAndBuilderCarryTheCredentialAndTheVideoId() throws Exception {
        String playbackInfo = Logger2.toPlaybackInfo("video-42");

        VdoInitParams withOtp = new VdoInitParams.Builder().setOtp("otp-1").setPlaybackInfo(playbackInfo).build();
        assertEquals("otp-1", withOtp.otp);
        assertEquals("video-42", withOtp.mediaId);

        // The token form keeps the playback info, and Logger2 can read the given id back out of
        // it.
        VdoInitParams withToken = VdoInitParams.createParamsWithToken("h.p.s", "video-42");
        assertEquals("video-42", Logger2.mediaIdFromPlaybackInfo(withToken.playbackInfo));

        VdoInitParams openUrl = new VdoInitParams.Builder()
                .configureMediaSource("https://media.example/clip.mp4", null).build();
        assertEquals("https://media.example/clip.mp4", openUrl.mediaUrl);
        assertEquals(openUrl.mediaId, Logger2.mediaIdFromPlaybackInfo(openUrl.playbackInfo));
        assertNotEquals(withOtp, openUrl);
    }

    @Test
    public void malformedCredentialsAreRejected() {
        try {
            // A token needs three dot-separated parts, as "h.p.s" has.
            VdoInitParams.createParamsWithToken("not-a-token", "video-42");
            fail("a token must have three parts");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // setPlaybackInfo checks its argument as soon as it is called, before build.
            new VdoInitParams.Builder().setPlaybackInfo("%%%");
            fail("playbackInfo must be Base64 JSON with a videoId");
        } catch (IllegalArgumentException expected) {
        }
        // An OTP with no playback info leaves mediaId null rather than failing.
        assertNull(new VdoInitParams.Builder().setOtp("otp-1").build().mediaId);
    }
}
