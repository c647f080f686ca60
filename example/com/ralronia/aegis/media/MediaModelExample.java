/*
 * Shows what a host app does with the SDK's media values: a `Track` sent through a `Parcel`, a
 * `MediaInfo`, a caption converted to and from JSON, and error messages before and after a French
 * dictionary is loaded. It ends with the desugared time-zone helpers from `j$`.
 */
package com.ralronia.aegis.media;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;

import java.util.TimeZone;

import j$.util.DesugarTimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start of the media model: what a host app does with the SDK's values, printed.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaModelExample {

    @Test
    public void run() throws Exception {
        // A video track with height 1080, width 1920 and bitrate 4000000, plus language, label,
        // codec and MIME strings.
        Track track = new Track(3, Track.TYPE_VIDEO, 1080, 1920, 4000000, "en", "Full HD", "avc1", "video/mp4", "video", 0);
        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before `createFromParcel`
        // reads the same bytes back; `equals` then checks the round trip.
        parcel.setDataPosition(0);
        Track copy = Track.CREATOR.createFromParcel(parcel);
        System.out.println("[media] track through a Parcel: " + copy + " label=" + copy.label + " equal=" + track.equals(copy));

        MediaInfo info = new MediaInfo(MediaInfo.TYPE_STREAMING, "media-1", "Intro", "First lesson", 125000);
        System.out.println("[media] media info " + info.mediaId + " \"" + info.title + "\" " + info.duration + " ms");

        // `fromJSON` then `toJSON` shows the url, lang and label fields surviving a round trip.
        Caption caption = Caption.Companion.fromJSON(new JSONObject("{\"url\":\"https://c.example/en.vtt\",\"lang\":\"en\",\"label\":\"English\"}"));
        System.out.println("[media] caption from JSON: " + caption + " -> " + Caption.Companion.toJSON(caption));

        Context context = RuntimeEnvironment.getApplication();
        // Printed before any dictionary is loaded, so this shows the default message for code
        // 5110.
        System.out.println("[media] " + new ErrorDescription(5110, "timeout", 0).getDisplayErrorMessage());
        // Loads a dictionary for "fr" with only `PLAYER_UI` strings and empty code maps; the two
        // descriptions below are formatted after that.
        ErrorMessageProvider.getInstance(context).loadErrors(context,
                "{\"DICTIONARY\":{\"PLAYER_UI\":{\"ERROR_OCCURRED\":\"Une erreur\",\"TAP_TO_RETRY\":\" Touchez pour réessayer\"},"
                        + "\"ERROR_CODES\":{}},\"ERROR_CODE_MAP\":{}}", "fr");
        System.out.println("[media] in French: " + new ErrorDescription(4242, "bad thing", 0).getDisplayErrorMessage()
                + " | " + new ErrorDescription(5133, "upstream 503", 503).getDisplayErrorMessage());

        // `DesugarTimeZone` gives `getTimeZone` and `toZoneId` where the platform lacks the
        // java.time bridge.
        System.out.println("[desugar] getTimeZone(\"Asia/Kolkata\") = " + DesugarTimeZone.getTimeZone("Asia/Kolkata").getID());
        System.out.println("[desugar] toZoneId(EST) = " + DesugarTimeZone.toZoneId(TimeZone.getTimeZone("EST")));
    }
}
