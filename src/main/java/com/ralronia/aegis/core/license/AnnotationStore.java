package com.ralronia.aegis.core.license;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.ralronia.aegis.core.model.CrashRecord;
import com.ralronia.aegis.core.model.StringPair;
import com.ralronia.aegis.core.model.UsageRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The SDK's local SQLite store: resume positions, telemetry session ids, crash records and the
 * API-call counts, kept until they are used or uploaded.
 */
public class AnnotationStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "vdo_annotations.db";
    private static final int DB_VERSION = 2;
    private static final String SDK_VERSION = "1.29.5";
    private static AnnotationStore instance;

    private AnnotationStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized AnnotationStore getInstance(Context context) {
        if (instance == null) {
            instance = new AnnotationStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE positions (media_id TEXT PRIMARY KEY, position TEXT, updated INTEGER, active INTEGER)");
        db.execSQL("CREATE TABLE sessions (media_id TEXT PRIMARY KEY, session_id TEXT)");
        db.execSQL("CREATE TABLE crashes (id INTEGER PRIMARY KEY AUTOINCREMENT, sdk_version TEXT, stack_trace TEXT,"
                + " crash_time TEXT, crash_data TEXT, handled INTEGER)");
        db.execSQL("CREATE TABLE usage (name TEXT, version TEXT, count INTEGER, PRIMARY KEY (name, version))");
        createMetaTable(db);
    }

    private static void createMetaTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS meta (media_id TEXT PRIMARY KEY, session_id TEXT, meta TEXT,"
                + " annotation_code TEXT, updated INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) createMetaTable(db);
    }

    // ---- resume positions ----

    /** Keeps the playback position of a media, with the time it was stored. */
    public synchronized void storePosition(String mediaId, String position) {
        if (mediaId == null) return;
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("updated", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("positions", values, "media_id = ?", new String[] {mediaId}) == 0) {
            values.put("media_id", mediaId);
            values.put("active", 0);
            db.insert("positions", null, values);
        }
    }

    /** The stored position of a media and when it was stored, or null. */
    public synchronized Pair<String, Date> getStoredValue(String mediaId) {
        if (mediaId == null) return null;
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT position, updated FROM positions WHERE media_id = ?", new String[] {mediaId})) {
            return c.moveToFirst() ? new Pair<>(c.getString(0), new Date(c.getLong(1))) : null;
        }
    }

    /** Marks whether a media's playback session is still going. */
    public synchronized void storeFlag(String mediaId, boolean active) {
        if (mediaId == null) return;
        ContentValues values = new ContentValues();
        values.put("active", active ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("positions", values, "media_id = ?", new String[] {mediaId}) == 0) {
            values.put("media_id", mediaId);
            values.put("updated", System.currentTimeMillis());
            db.insert("positions", null, values);
        }
    }

    public synchronized void removeMedia(String mediaId) {
        if (mediaId == null) return;
        getWritableDatabase().delete("positions", "media_id = ?", new String[] {mediaId});
    }

    // ---- telemetry session ids ----

    public synchronized String getSessionId(String mediaId) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT session_id FROM sessions WHERE media_id = ?", new String[] {mediaId})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Keeps the session id of a media's download; false if it could not be stored. */
    public synchronized boolean putSessionId(String mediaId, String sessionId) {
        ContentValues values = new ContentValues();
        values.put("media_id", mediaId);
        values.put("session_id", sessionId);
        return getWritableDatabase().insertWithOnConflict("sessions", null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public synchronized void remove(String mediaId) {
        getWritableDatabase().delete("sessions", "media_id = ?", new String[] {mediaId});
    }

    // ---- crash records ----

    /** Keeps a crash (handled = false) or a caught error (handled = true) for upload. */
    public synchronized void recordException(Throwable throwable, String crashData, boolean handled) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            ContentValues values = new ContentValues();
            values.put("sdk_version", SDK_VERSION);
            values.put("stack_trace", Log.getStackTraceString(throwable));
            values.put("crash_time", df.format(new Date()));
            values.put("crash_data", crashData);
            values.put("handled", handled ? 1 : 0);
            getWritableDatabase().insert("crashes", null, values);
        } catch (RuntimeException e) {
            Log.e("AnnotationStore", Log.getStackTraceString(e));
        }
    }

    public synchronized List<CrashRecord> getCrashRecords() {
        List<CrashRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT sdk_version, stack_trace, crash_time, crash_data, handled FROM crashes ORDER BY id", null)) {
            while (c.moveToNext()) {
                records.add(new CrashRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4) == 1));
            }
        }
        return records;
    }

    public synchronized void clearCrashRecords() {
        getWritableDatabase().delete("crashes", null, null);
    }

    // ---- API-call counts ----

    /** Counts one call of an SDK API method. */
    public synchronized void logApiCall(String methodName, String className) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR IGNORE INTO usage (name, version, count) VALUES (?, ?, 0)",
                new Object[] {methodName, SDK_VERSION});
        db.execSQL("UPDATE usage SET count = count + 1 WHERE name = ? AND version = ?",
                new Object[] {methodName, SDK_VERSION});
    }

    public synchronized List<UsageRecord> getUsageRecords() {
        List<UsageRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name, version, count FROM usage", null)) {
            while (c.moveToNext()) {
                records.add(new UsageRecord(c.getString(0), c.getString(1), c.getInt(2)));
            }
        }
        return records;
    }

    public synchronized void clearUsageRecords() {
        getWritableDatabase().delete("usage", null, null);
    }

    // ---- media metadata ----

    /** Keeps the metadata a media was played with, with its session and annotation code. */
    public synchronized void storeMeta(String mediaId, String sessionId, String metaJson, String annotationCode) {
        if (mediaId == null) return;
        ContentValues values = new ContentValues();
        values.put("media_id", mediaId);
        values.put("session_id", sessionId);
        values.put("meta", metaJson);
        values.put("annotation_code", annotationCode);
        values.put("updated", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("meta", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored metadata (first) and annotation code (second) of a media, or null. */
    public synchronized StringPair findMetaEntry(String mediaId) {
        if (mediaId == null) return null;
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT meta, annotation_code FROM meta WHERE media_id = ?", new String[] {mediaId})) {
            return c.moveToFirst() ? new StringPair(null, null, c.getString(0), c.getString(1)) : null;
        }
    }
}
