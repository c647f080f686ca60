/*
 * One Robolectric test reads through a FallbackDataSource built by its Factory2 when
 * CronetEngineFactory yields no engine. An https URI is served by StandInNetwork, whose received
 * requests show the configured user agent, and a file URI is read from the app's files directory
 * by the same source.
 */
package com.ralronia.aegis.core.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class FallbackDataSourceTest {

    /**
     * Opens the URI, copies 64-byte reads until read returns zero or less, as it does at end of
     * input, then closes the source and decodes the bytes as UTF-8; one source can be reused
     * because each call opens and closes it.
     */
    private static String readAll(DataSource source, Uri uri) throws Exception {
        source.open(new DataSpec(uri));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toString("UTF-8");
    }

    @Test
    public void withoutCronetHttpGoesThroughOkHttpAndFilesAreReadLocally() throws Exception {
        // Under Robolectric no Cronet engine is created, so the HTTP read below runs without one.
        assertNull(new CronetEngineFactory(RuntimeEnvironment.getApplication()).createEngine());
        StandInNetwork network = StandInNetwork.start();
        // The handler echoes the request path, so the body proves which URL was fetched; clearing
        // received requests first leaves only this test's requests to inspect.
        network.handle("cdn.example", request -> StandInNetwork.Response.text(200, "segment " + request.path()));
        network.clearReceived();
        DataSource source = new FallbackDataSource.Factory2(null).setUserAgent2("aegis-test/1").createDataSource();
        assertEquals("segment /v/seg1.m4s", readAll(source, Uri.parse("https://cdn.example/v/seg1.m4s")));
        List<StandInNetwork.Request> requests = network.received("cdn.example");
        // The last request to cdn.example carries the user agent set on the factory; the header
        // name is read in lower case.
        assertEquals("aegis-test/1", requests.get(requests.size() - 1).headers.get("user-agent"));

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "local.mpd");
        Files.write(file.toPath(), "<MPD/>".getBytes(StandardCharsets.UTF_8));
        assertEquals("<MPD/>", readAll(source, Uri.fromFile(file)));
    }
}
