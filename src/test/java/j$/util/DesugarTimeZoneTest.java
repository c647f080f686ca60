/*
 * Checks DesugarTimeZone: a region ID passes through getTimeZone unchanged, and toZoneId maps EST
 * to the fixed offset -05:00 but maps CST to America/Chicago.
 */
package j$.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class DesugarTimeZoneTest {

    @Test
    public void shortIdsResolveThroughTheAliasMapAndRegionsPassThrough() {
        assertEquals("Asia/Kolkata", DesugarTimeZone.getTimeZone("Asia/Kolkata").getID());
        assertEquals("-05:00", DesugarTimeZone.toZoneId(TimeZone.getTimeZone("EST")).getId());
        assertEquals("America/Chicago", DesugarTimeZone.toZoneId(TimeZone.getTimeZone("CST")).getId());
        assertEquals("Europe/Paris", DesugarTimeZone.toZoneId(TimeZone.getTimeZone("Europe/Paris")).getId());
    }
}
