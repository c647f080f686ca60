/*
 * Robolectric tests check how MetaParser reads a meta JSON string. A full meta from
 * VideoApiStandIn gives a title, duration, techs, DASH and licence URLs, licence duration, retry
 * codes, an error language and a generated MPD. A meta that holds only a title gives empty or null
 * values, and input that is not a JSON object throws MetaParseException.
 */
package com.ralronia.aegis.core.caption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralronia.PlaybackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MetaParserTest {

    @Test
    public void metaOfTheApiServerBecomesTheSdkValues() throws Exception {
        MetaParser parser = new MetaParser(VideoApiStandIn.metaFor("m1").toString());
        assertEquals("Stand-in media m1", parser.getTitle());
        assertEquals(120500L, parser.getDurationMs());
        // Techs keep their order from the meta, dash before hlse, since assertArrayEquals compares
        // by position.
        assertArrayEquals(new String[] {"dash", "hlse"}, parser.getTechs());
        assertEquals("https://cdn.vendor.example/m1/manifest.mpd", parser.getDashUrl());
        assertEquals("https://license.vendor.example/api/license/m1", parser.getLicenseUrl());
        assertEquals(86400L, parser.getLicenseDuration());
        assertTrue(parser.getRetryCodes().contains(6001));
        PlaybackInfo.ErrorMessageLanguage language = parser.getErrorLanguage();
        assertEquals("en-1", language.getHash());
        assertEquals(PlaybackInfo.MessageDirection.ltr, language.getDirection());
        // toMpdXml builds an MPD whose BaseURL is the video_720.mp4 URL of m1.
        assertTrue(parser.toMpdXml().contains("<BaseURL>https://cdn.vendor.example/m1/video_720.mp4</BaseURL>"));
    }

    @Test
    public void metaWithoutOptionalPartsGivesEmptyValues() {
        MetaParser parser = new MetaParser("{\"title\":\"t\"}");
        // Missing parts give an empty techs array, null for the URL, error language and MPD, and
        // an empty retry code set rather than null.
        assertEquals(0, parser.getTechs().length);
        assertNull(parser.getDashUrl());
        assertNull(parser.getErrorLanguage());
        assertNull(parser.toMpdXml());
        assertTrue(parser.getRetryCodes().isEmpty());
    }

    @Test
    public void malformedMetaThrowsMetaParseException() {
        // A non-JSON string, a JSON array and null all throw MetaParseException; fail runs only if
        // the constructor returns.
        for (String bad : new String[] {"not json", "[1,2]", null}) {
            try {
                new MetaParser(bad);
                fail("parsed " + bad);
            } catch (MetaParseException expected) {
                // expected
            }
        }
    }
}
