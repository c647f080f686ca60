package j$.util;

import j$.time.ZoneId;

import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Turns a TimeZone into a ZoneId, resolving short aliases before the lookup.
 */
public class DesugarTimeZone {
  public static TimeZone getTimeZone(String zoneId) {
    return TimeZone.getTimeZone(zoneId);
  }

  public static ZoneId toZoneId(TimeZone zone) {
    String id = zone.getID();
    Map aliasMap = ZoneId.SHORT_IDS;
    // A null ID fails here with a NullPointerException naming "zoneId", before any alias lookup.
    Objects.requireNonNull(id, "zoneId");
    Objects.requireNonNull(aliasMap, "aliasMap");
    // Short IDs such as "EST" are mapped to their full region ID first
    String alias = (String) aliasMap.get(id);
    return ZoneId.of(alias != null ? alias : id, true);
  }
}
