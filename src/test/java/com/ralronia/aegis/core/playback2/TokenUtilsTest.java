/*
 * Covers three jobs of TokenUtils: building MediaInfo from a meta JSON and init params, encoding
 * the credential into a playback-params string, and putting an auth token into URL templates.
 * playbackInfoFor builds a minimal playbackInfo, a base64 JSON object holding only videoId, and
 * uses NO_WRAP so that no newline is appended.
 */
package com.ralronia.aegis.core.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.player.VdoInitParams;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TokenUtilsTest {

    private static String playbackInfoFor(String videoId) {
        return Base64.encodeToString(("{\"videoId\":\"" + videoId + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void mediaInfoComesFromTheMetaAndThePlaybackInfo() throws Exception {
        VdoInitParams params = VdoInitParams.createParamsWithOtp(VideoApiStandIn.otpFor("v9"), playbackInfoFor("v9"));
        MediaInfo info = TokenUtils.buildMediaInfo(VideoApiStandIn.metaFor("v9").toString(), params);
        assertEquals("v9", info.mediaId);
        assertEquals("Stand-in media v9", info.title);
        assertEquals("Metadata computed by the stand-in API server", info.description);
        // Duration is in milliseconds: 120500 ms is 120.5 seconds.
        assertEquals(120500L, info.duration);
    }

    @Test
    public void credentialIsSentAsTokenOrOtpByItsForm() throws Exception {
        // The same factory builds both kinds of params, so buildPlaybackParams tells an OTP from a
        // token by the form of the credential string alone.
        String otpParams = TokenUtils.buildPlaybackParams(VdoInitParams.createParamsWithOtp("otp-v9", playbackInfoFor("v9")));
        // The result is URL-safe base64 of a JSON object, and decoding it back is how the test
        // reads the fields.
        JSONObject otpJson = new JSONObject(new String(Base64.decode(otpParams, Base64.URL_SAFE), StandardCharsets.UTF_8));
        assertEquals("otp-v9", otpJson.getString("otp"));
        assertFalse(otpJson.has("token"));
        // The string is URL-safe and unwrapped: it has no "+" or "/" from the standard alphabet
        // and no line breaks.
        assertFalse(otpParams.contains("+") || otpParams.contains("/") || otpParams.contains("\n"));

        // A token from VideoApiStandIn has a form that buildPlaybackParams recognises, so it goes
        // under "token" rather than "otp".
        String token = VideoApiStandIn.tokenFor("v9");
        String tokenParams = TokenUtils.buildPlaybackParams(VdoInitParams.createParamsWithOtp(token, playbackInfoFor("v9")));
        JSONObject tokenJson = new JSONObject(new String(Base64.decode(tokenParams, Base64.URL_SAFE), StandardCharsets.UTF_8));
        assertEquals(token, tokenJson.getString("token"));
        // With a token, the playbackInfo travels in the same JSON.
        assertTrue(tokenJson.has("playbackInfo"));
    }

    @Test
    public void authTokenPlaceholderIsReplacedEverywhere() {
        // Every occurrence of :authToken is replaced, not only the first one.
        assertEquals("https://l.example/a/T/b/T", TokenUtils.replaceAuthToken("https://l.example/a/:authToken/b/:authToken", "T"));
        assertEquals("https://l.example/a", TokenUtils.replaceAuthToken("https://l.example/a", "T"));
        // A null token leaves the template as it is, placeholder included.
        assertEquals("https://l.example/:authToken", TokenUtils.replaceAuthToken("https://l.example/:authToken", null));
    }
}
