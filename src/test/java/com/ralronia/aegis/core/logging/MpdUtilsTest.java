/*
 * Checks MpdUtils in three roles: rendering a base64-encoded MPD table from VideoApiStandIn's meta
 * as DASH manifest XML, returning null for input that is not base64, and writing a per-session
 * .mpd file through the app context and deleting it again. The XML checks are substring matches,
 * so they pin attribute values and element text but not layout or attribute order.
 */
package com.ralronia.aegis.core.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.ralronia.Manifest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MpdUtilsTest {

    @Test
    public void encodedMpdTableRendersAsMpdXml() throws Exception {
        // The encoded table sits at dash.mpd in the meta JSON for media m2, and the durations,
        // ranges and pssh text asserted below are that media's values.
        String table = VideoApiStandIn.metaFor("m2").getJSONObject("dash").getString("mpd");
        String xml = MpdUtils.mpdBase64ToXml(table);
        assertTrue(xml, xml.contains("type=\"static\""));
        assertTrue(xml, xml.contains("mediaPresentationDuration=\"PT2M0.5S\""));
        assertTrue(xml, xml.contains("minBufferTime=\"PT2S\""));
        assertTrue(xml, xml.contains("contentType=\"video\""));
        assertTrue(xml, xml.contains("schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\""));
        assertTrue(xml, xml.contains("<cenc:pssh>AAAAQ3Bzc2g=</cenc:pssh>"));
        // The two byte spans are adjacent: the range covers bytes 0-863 and the indexRange starts
        // at 864 and runs to 1279.
        assertTrue(xml, xml.contains("indexRange=\"864-1279\""));
        assertTrue(xml, xml.contains("range=\"0-863\""));
    }

    @Test
    public void aLiveTableRendersAsADynamicMpd() {
        // Only the LIVE type is set and every other field keeps its protobuf default, yet
        // rendering still succeeds, so producing type="dynamic" does not depend on any other part
        // of the table.
        byte[] table = Manifest.MPDTable.newBuilder().setType(Manifest.MpdType.LIVE).build().toByteArray();
        String xml = MpdUtils.mpdBase64ToXml(java.util.Base64.getEncoder().encodeToString(table));
        assertTrue(xml, xml.contains("type=\"dynamic\""));
    }

    @Test
    public void badBase64GivesNull() {
        // "***" has no base64 characters, so decoding fails and mpdBase64ToXml returns null
        // instead of throwing.
        assertNull(MpdUtils.mpdBase64ToXml("***"));
    }

    @Test
    public void saveMpdWritesTheSessionFileAndDeleteRemovesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // saveMpd takes the whole meta JSON as a string and names the file after the session id,
        // which gives sess.mpd.
        Uri uri = MpdUtils.saveMpd(context, "sess", VideoApiStandIn.metaFor("m3").toString());
        File file = new File(uri.getPath());
        assertEquals("sess.mpd", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<MPD"));
        // A meta of "{}" has nothing to render, and saveMpd returns null instead of a Uri.
        assertNull(MpdUtils.saveMpd(context, "none", "{}"));
        // deleteMpdFiles is given no session id, and the check below shows that sess.mpd is among
        // the files it removes.
        MpdUtils.deleteMpdFiles(context);
        assertFalse(file.exists());
    }
}
