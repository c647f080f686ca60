/*
 * Immutable holder of three identifier strings and a timestamp, with fromJson as its only parser:
 * the data is built complete or not at all.
 */
package com.stripe.android.core.frauddetection;

import org.json.JSONObject;

/**
 * The identifiers the fraud-detection data store keeps between runs, with the time they were made.
 */
public final class FraudDetectionData {
    public final String guid;
    public final String muid;
    public final String sid;
    public final long timestamp;

    public FraudDetectionData(String guid, String muid, String sid, long timestamp) {
        this.guid = guid;
        this.muid = muid;
        this.sid = sid;
        this.timestamp = timestamp;
    }

    /** The stored form of json; null where an identifier or the timestamp is missing. */
    public static FraudDetectionData fromJson(JSONObject json) {
        // optString gives "" for a missing key, and the emptiness check below treats that as
        // missing.
        String guid = json.optString("guid");
        String muid = json.optString("muid");
        String sid = json.optString("sid");
        // -1 marks a missing timestamp; e.g. a json with all three identifiers but no timestamp
        // key gives null, and so does a stored timestamp of -1.
        long timestamp = json.optLong("timestamp", -1L);
        if (guid.isEmpty() || muid.isEmpty() || sid.isEmpty() || timestamp == -1L) {
            return null;
        }
        return new FraudDetectionData(guid, muid, sid, timestamp);
    }
}
