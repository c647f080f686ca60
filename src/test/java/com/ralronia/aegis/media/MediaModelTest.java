/*
 * Checks the media model classes under Robolectric. A Track must survive a round trip through an
 * Android Parcel with every field and its equality intact. A Caption converts to and from JSON,
 * and keys that are absent come back as defaults. An ErrorDescription builds its display message
 * from its code and from the strings that the shared ErrorMessageProvider instance has loaded.
 */
package com.ralronia.aegis.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaModelTest {

    /**
     * Writes the track into a fresh parcel, then rewinds to position 0 so CREATOR reads from the
     * start. Without the rewind the read would begin after the written data. The parcel is
     * recycled only after the copy has been built.
     */
    private static Track throughParcel(Track track) {
        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Track copy = Track.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void trackSurvivesParcelWithEveryField() {
        Track track = new Track(7, Track.TYPE_VIDEO, 720, 1280, 1500000, "en", "HD", "avc1", "video/mp4", "g1", 2);
        Track copy = throughParcel(track);
        assertEquals(track, copy);
        assertEquals(720, copy.height);
        assertEquals(1280, copy.width);
        assertEquals(1500000, copy.bitrate);
        assertEquals("HD", copy.label);
        assertEquals("avc1", copy.codec);
        assertEquals("video/mp4", copy.mimeType);
        assertEquals("g1", copy.groupId);
        assertEquals(2, copy.streamIndex);

        // DISABLE_CAPTIONS comes back as a distinct object that is still equal, so equality is by
        // value. The constant itself prints a fixed label, but the parcelled copy prints the
        // generic form that begins with its id -1, so that label belongs to the instance and not
        // to equal values.
        Track off = throughParcel(Track.DISABLE_CAPTIONS);
        assertNotSame(Track.DISABLE_CAPTIONS, off);
        assertEquals(Track.DISABLE_CAPTIONS, off);
        assertEquals("Turn off captions", Track.DISABLE_CAPTIONS.toString());
        assertTrue(off.toString().startsWith("[-1: sub"));
    }

    @Test
    public void captionReadsMissingKeysAsEmptyAndWritesBack() throws Exception {
        // The JSON has no label or default keys, yet parsing succeeds and reads them as an empty
        // label and false.
        Caption parsed = Caption.Companion.fromJSON(new JSONObject("{\"url\":\"https://c.example/en.vtt\",\"lang\":\"en\"}"));
        assertEquals("https://c.example/en.vtt", parsed.getUrl());
        assertEquals("", parsed.getLabel());
        assertFalse(parsed.isDefault());

        JSONObject json = Caption.Companion.toJSON(new Caption("u", "hi", "Hindi", true, "hi.vtt"));
        assertEquals(new Caption("u", "hi", "Hindi", true, "hi.vtt"), Caption.Companion.fromJSON(json));
        // toJSON leaves out the url key when the Caption was built without one.
        assertFalse(Caption.Companion.toJSON(new Caption()).has("url"));
    }

    @Test
    public void errorDescriptionMessagesFollowTheCodeAndTheLoadedLanguage() throws Exception {
        // Before any language is loaded, code 5110 shows a fixed English hint in place of the raw
        // message. toString lists the code, the message and the third argument (503) in brackets.
        assertEquals("Error: 5110. Please check your internet connection and tap to retry",
                new ErrorDescription(5110, "timeout", 0).getDisplayErrorMessage());
        assertEquals("[5110, timeout, 503]", new ErrorDescription(5110, "timeout", 503).toString());

        Context context = RuntimeEnvironment.getApplication();
        ErrorMessageProvider provider = ErrorMessageProvider.getInstance(context);
        JSONObject errors = new JSONObject()
                .put("DICTIONARY", new JSONObject()
                        .put("PLAYER_UI", new JSONObject()
                                .put("ERROR_OCCURRED", "Fehler")
                                .put("TAP_TO_RETRY", " Nochmal tippen"))
                        .put("ERROR_CODES", new JSONObject().put("network", "Netzwerkfehler")))
                .put("ERROR_CODE_MAP", new JSONObject()
                        .put("network", new JSONObject().put("codes", new org.json.JSONArray().put(5133))));
        // ERROR_OCCURRED replaces the prefix, and TAP_TO_RETRY is the retry prompt, whose own
        // leading space separates it from the code. ERROR_CODE_MAP files code 5133 under the
        // "network" group, whose text is in ERROR_CODES.
        provider.loadErrors(context, errors.toString(), "de");

        // 4242 appears in no map, so the message is the loaded prefix, the code, and the raw text
        // after a space.
        assertEquals("Fehler: 4242 bad thing", new ErrorDescription(4242, "bad thing", 0).getDisplayErrorMessage());
        // 5133 has no fixed hint but is retryable: the retry prompt replaces the raw message.
        assertEquals("Fehler: 5133 Nochmal tippen", new ErrorDescription(5133, "raw", 503).getDisplayErrorMessage());
        // getErrorMap is keyed by each number in a group's "codes" array and holds the ERROR_CODES
        // text of that group.
        assertEquals("Netzwerkfehler", ((com.ralronia.aegis.core.caption.ErrorInfo) provider.getErrorMap().get(5133)).getMessage());

        // Without JSON the saved copy of that language is used again.
        provider.loadErrors(context, null, "en");
        provider.loadErrors(context, null, "de");
        assertEquals("Fehler: 4242 bad thing", new ErrorDescription(4242, "bad thing", 0).getDisplayErrorMessage());
    }
}
