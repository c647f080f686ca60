/*
 * Robolectric tests exercise AnnotationStore, the singleton from getInstance, as a keyed store.
 * One test covers stored playback positions, session ids and meta entries, each replaced by a
 * later write for the same id and each removable. The other covers crash records and counted API
 * calls, which are kept until cleared. Both tests share the one instance, so the second clears
 * both record lists before it starts.
 */
package com.ralronia.aegis.core.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.ralronia.aegis.core.model.CrashRecord;
import com.ralronia.aegis.core.model.UsageRecord;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnotationStoreTest {

    @Test
    public void keepsAndReturnsWhatIsStored() {
        AnnotationStore store = AnnotationStore.getInstance(RuntimeEnvironment.getApplication());
        long before = System.currentTimeMillis();
        // A second position for m1 replaces the first, and storeFlag leaves the stored position
        // alone.
        store.storePosition("m1", "4200");
        store.storePosition("m1", "5100");
        store.storeFlag("m1", true);
        Pair<String, Date> position = store.getStoredValue("m1");
        assertEquals("5100", position.first);
        // The Date is set when the value is stored, so it is no earlier than the time taken before
        // the writes.
        assertTrue(position.second.getTime() >= before);
        store.removeMedia("m1");
        assertNull(store.getStoredValue("m1"));
        // A null id gives null rather than throwing.
        assertNull(store.getStoredValue(null));

        assertTrue(store.putSessionId("m2", "s9"));
        // putSessionId returns true on an overwrite as well as on a first write.
        assertTrue(store.putSessionId("m2", "s10"));
        assertEquals("s10", store.getSessionId("m2"));
        store.remove("m2");
        assertNull(store.getSessionId("m2"));

        store.storeMeta("m3", "s1", "{\"title\":\"a\"}", "code-1");
        store.storeMeta("m3", "s2", "{\"title\":\"b\"}", "code-2");
        // findMetaEntry returns the meta JSON as first and the code as second from the latest
        // storeMeta, whatever its session id.
        assertEquals("{\"title\":\"b\"}", store.findMetaEntry("m3").getFirst());
        assertEquals("code-2", store.findMetaEntry("m3").getSecond());
        assertNull(store.findMetaEntry("m4"));
    }

    @Test
    public void crashRecordsAndApiCallsAreKeptUntilCleared() {
        AnnotationStore store = AnnotationStore.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first keeps records written by other tests out of the counts below.
        store.clearCrashRecords();
        store.clearUsageRecords();
        store.recordException(new IllegalStateException("boom"), "{\"where\":\"load\"}", true);
        List<CrashRecord> crashes = store.getCrashRecords();
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0).getStackTrace().contains("IllegalStateException: boom"));
        assertEquals("{\"where\":\"load\"}", crashes.get(0).getCrashData());
        assertTrue(crashes.get(0).isHandled());
        // Crash time is UTC with second precision, in the form yyyy-MM-ddTHH:mm:ssZ.
        assertTrue(crashes.get(0).getCrashTime().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
        store.clearCrashRecords();
        assertTrue(store.getCrashRecords().isEmpty());

        store.logApiCall("play", "com.ralronia.aegis.player.VdoPlayer");
        store.logApiCall("play", "com.ralronia.aegis.player.VdoPlayer");
        store.logApiCall("seek", "com.ralronia.aegis.player.VdoPlayer");
        List<UsageRecord> usage = store.getUsageRecords();
        // Calls are grouped by name: the two play calls make one record with count 2, and seek
        // makes another with count 1.
        assertEquals(2, usage.size());
        for (UsageRecord record : usage) {
            assertEquals("play".equals(record.getName()) ? 2 : 1, record.count);
        }
        store.clearUsageRecords();
        assertFalse(!store.getUsageRecords().isEmpty());
    }
}
