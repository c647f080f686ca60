/*
 * Stand-in for the Java 8+ API desugaring library's j$.time.ZoneId (not served): it hands on to
 * java.time.ZoneId.
 */
package j$.time;

import java.util.Map;

public final class ZoneId {
    public static final Map<String, String> SHORT_IDS = java.time.ZoneId.SHORT_IDS;

    private final java.time.ZoneId zone;

    private ZoneId(java.time.ZoneId zone) {
        this.zone = zone;
    }

    /** Looks the region or offset id up; checkAvailable is what java.time.ZoneId.of always does. */
    public static ZoneId of(String zoneId, boolean checkAvailable) {
        // Ignores checkAvailable; java.time skips the known-region check when it is false.
        return new ZoneId(java.time.ZoneId.of(zoneId));
    }

    public String getId() {
        return zone.getId();
    }

    @Override
    public String toString() {
        return zone.toString();
    }
}
