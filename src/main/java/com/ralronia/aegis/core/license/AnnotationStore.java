/*
 * Keeps the SDK's local data in one SQLite database reached through a process-wide singleton.
 * onCreate makes the positions, sessions, crashes, usage and meta tables, and an upgrade from
 * version 1 adds meta. The downloads, precache and deletion_pending tables are created lazily with
 * IF NOT EXISTS. Data methods are synchronized on the single instance, so update-then-insert
 * sequences from different threads don't interleave. Lookups return null or an empty collection
 * when nothing is stored.
 */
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
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.offline.DownloadStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
    /**
     * Created on first use; getInstance stores the application context, so an Activity passed in
     * is not kept alive.
     */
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
        // Stores the position as text, the time it was stored as epoch milliseconds, and an active
        // flag of 0 or 1.
        db.execSQL("CREATE TABLE positions (media_id TEXT PRIMARY KEY, position TEXT, updated INTEGER, active INTEGER)");
        db.execSQL("CREATE TABLE sessions (media_id TEXT PRIMARY KEY, session_id TEXT)");
        db.execSQL("CREATE TABLE crashes (id INTEGER PRIMARY KEY AUTOINCREMENT, sdk_version TEXT, stack_trace TEXT,"
                + " crash_time TEXT, crash_data TEXT, handled INTEGER)");
        // The composite key gives each method name a separate count for every SDK version.
        db.execSQL("CREATE TABLE usage (name TEXT, version TEXT, count INTEGER, PRIMARY KEY (name, version))");
        // meta is created through one helper both here and in onUpgrade, so fresh installs and
        // upgraded databases end up with the same table.
        createMetaTable(db);
    }

    private static void createMetaTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS meta (media_id TEXT PRIMARY KEY, session_id TEXT, meta TEXT,"
                + " annotation_code TEXT, updated INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only meta changed in version 2, so a version-1 database gains that table and keeps all
        // its other rows.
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
        // Update first and insert only when no row matched, so an existing active flag survives; a
        // new row starts as inactive (0).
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
            // updated holds epoch milliseconds and is turned back into a Date here.
            return c.moveToFirst() ? new Pair<>(c.getString(0), new Date(c.getLong(1))) : null;
        }
    }

    /** Marks whether a media's playback session is still going. */
    public synchronized void storeFlag(String mediaId, boolean active) {
        if (mediaId == null) return;
        ContentValues values = new ContentValues();
        values.put("active", active ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        // Same update-else-insert pattern as storePosition. A first call creates a row with a null
        // position, so getStoredValue then returns a pair whose first value is null.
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
        // CONFLICT_REPLACE swaps out the row for the same media id, so the latest session id wins;
        // a return of -1 means the insert failed.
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
            // Timestamps are written in UTC as ISO-8601 text with a literal Z.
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
        // INSERT OR IGNORE guarantees that a zero row exists for this name and version, and the
        // UPDATE then adds one. For example, three calls on an empty table leave a count of 3.
        // className is not stored.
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

    // ---- saved offline media (entries of media saved for offline use) and pre-cached media ----

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Tables can't be created through a read-only handle, so these tables appear on the first
        // writable open.
        if (db.isReadOnly()) return;
        // IF NOT EXISTS lets this run on every open without touching existing rows; these tables
        // are outside the DB_VERSION upgrade path.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloads (media_id TEXT PRIMARY KEY, title TEXT, description TEXT,"
                + " status INTEGER, folder TEXT, poster TEXT, created INTEGER, updated INTEGER, total_bytes INTEGER,"
                + " license TEXT, license_url TEXT, dms_ids TEXT, mpd_path TEXT, pending_delete INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS precache (media_id TEXT PRIMARY KEY, poster_url TEXT,"
                + " poster_path TEXT, meta_url TEXT, language TEXT, meta TEXT)");
    }

    /** When each of the media was last played, for those that have a stored position. */
    public synchronized Map<String, Date> getLastPlayedTimes(String[] mediaIds) {
        Map<String, Date> times = new HashMap<>();
        if (mediaIds == null) return times;
        for (String mediaId : mediaIds) {
            // The nested synchronized call is fine because Java monitors are reentrant. Media
            // without a stored row are left out of the map rather than mapped to null.
            Pair<String, Date> stored = getStoredValue(mediaId);
            if (stored != null) times.put(mediaId, stored.second);
        }
        return times;
    }

    /** Saved entries matching the media ids and statuses (null: any), as download statuses. */
    public synchronized List<DownloadStatus> queryDownloads(String[] mediaIds, int[] statusFilter) {
        List<DownloadStatus> statuses = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT media_id, title, description, status, folder, poster,"
                + " created, updated, total_bytes FROM downloads WHERE pending_delete = 0", null)) {
            while (c.moveToNext()) {
                String mediaId = c.getString(0);
                int status = c.getInt(3);
                // A null mediaIds means no id filter, while an empty array drops every row.
                if (mediaIds != null && !java.util.Arrays.asList(mediaIds).contains(mediaId)) continue;
                // A null or empty statusFilter accepts any status; otherwise the row's status must
                // equal one of the given values.
                if (statusFilter != null && statusFilter.length > 0) {
                    boolean match = false;
                    for (int s : statusFilter) match |= s == status;
                    if (!match) continue;
                }
                MediaInfo info = new MediaInfo(MediaInfo.TYPE_OFFLINE, mediaId, c.getString(1), c.getString(2), 0);
                long total = c.getLong(8);
                // For STATUS_COMPLETED the two values after total are total itself and 100; for
                // every other status they are 0 and 0.
                statuses.add(new DownloadStatus(info, c.getString(4), status, 0, null, c.getLong(6), c.getLong(7),
                        total, status == com.ralronia.aegis.offline.VdoDownloadManager.STATUS_COMPLETED ? total : 0,
                        status == com.ralronia.aegis.offline.VdoDownloadManager.STATUS_COMPLETED ? 100 : 0, c.getString(5), true, c.getString(1),
                        c.getString(2)));
            }
        }
        return statuses;
    }

    public synchronized HashSet<String> getAllMediaIds() {
        HashSet<String> ids = new HashSet<>();
        // Unlike queryDownloads, this also returns entries marked pending_delete.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT media_id FROM downloads", null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    private String getDownloadValue(String mediaId, String column) {
        // Reads one column by media id and returns null when there is no row or the column is
        // null; callers hold the lock through their own synchronized methods.
        try (Cursor c = getReadableDatabase().query("downloads", new String[] {column}, "media_id = ?",
                new String[] {mediaId}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The offline licence of a saved entry (Base64 under "ks" in the stored licence JSON), or null. */
    public synchronized String getLicenseBase64(String mediaId) throws JSONException {
        String license = getDownloadValue(mediaId, "license");
        // A malformed stored licence throws JSONException to the caller, and a licence without
        // "ks" gives null.
        return license == null ? null : new JSONObject(license).optString("ks", null);
    }

    public synchronized String getLicenseUrl(String mediaId) {
        return getDownloadValue(mediaId, "license_url");
    }

    /** The system download manager ids of a saved entry, as stored ({"dmsIds": {...}}). */
    public synchronized String getDmsIds(String mediaId) {
        return getDownloadValue(mediaId, "dms_ids");
    }

    public synchronized String getMpdPath(String mediaId) {
        return getDownloadValue(mediaId, "mpd_path");
    }

    public synchronized void removeEntry(String mediaId) {
        getWritableDatabase().delete("downloads", "media_id = ?", new String[] {mediaId});
    }

    /** Clears what is kept for a media besides its saved entry: position and session id. */
    public synchronized void removeMediaData(String mediaId) {
        // Clears the positions row and the sessions row; the downloads row stays in place.
        removeMedia(mediaId);
        remove(mediaId);
    }

    /** Whether a saved entry of the media exists and is marked for deletion. */
    public synchronized boolean isPendingDelete(String mediaId) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT pending_delete FROM downloads WHERE media_id = ?", new String[] {mediaId})) {
            // A missing row reads as false, just like an unmarked one.
            return c.moveToFirst() && c.getInt(0) != 0;
        }
    }

    /** Marks a saved media for deletion, or clears the mark. */
    public synchronized void setDeletionPending(String mediaId, boolean pending) {
        SQLiteDatabase db = getWritableDatabase();
        // The mark is kept in two places. The UPDATE changes nothing when there is no downloads
        // row, while deletion_pending still lists the id.
        db.execSQL("UPDATE downloads SET pending_delete = ? WHERE media_id = ?", new Object[] {pending ? 1 : 0, mediaId});
        db.execSQL("CREATE TABLE IF NOT EXISTS deletion_pending (media_id TEXT PRIMARY KEY)");
        if (pending) {
            db.execSQL("INSERT OR IGNORE INTO deletion_pending (media_id) VALUES (?)", new Object[] {mediaId});
        } else {
            db.delete("deletion_pending", "media_id = ?", new String[] {mediaId});
        }
    }

    /** The saved media marked for deletion. */
    public synchronized List<String> getDeletionPendingIds() {
        // A writable handle is needed because the table may have to be created before it is read.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS deletion_pending (media_id TEXT PRIMARY KEY)");
        List<String> ids = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT media_id FROM deletion_pending", null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    /**
     * logError, report, record and notifyError all forward their arguments unchanged to
     * recordException.
     */
    public void logError(Throwable throwable, String crashData, boolean handled) {
        recordException(throwable, crashData, handled);
    }

    public void report(Throwable throwable, String crashData, boolean handled) {
        recordException(throwable, crashData, handled);
    }

    public void record(Throwable throwable, String crashData, boolean handled) {
        recordException(throwable, crashData, handled);
    }

    public static void notifyError(AnnotationStore store, Throwable throwable, String crashData, boolean handled) {
        store.recordException(throwable, crashData, handled);
    }

    /** Number of pre-cached media entries. */
    public synchronized long count() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM precache", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Keeps a pre-cached media's poster and metadata. */
    public synchronized void save(String mediaId, String posterUrl, String posterPath, String metaUrl,
                                  String language, String meta) {
        ContentValues values = new ContentValues();
        values.put("media_id", mediaId);
        values.put("poster_url", posterUrl);
        values.put("poster_path", posterPath);
        values.put("meta_url", metaUrl);
        values.put("language", language);
        values.put("meta", meta);
        // Replaces any earlier row for the same media id as a whole.
        getWritableDatabase().insertWithOnConflict("precache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The pre-cached metadata stored for a meta URL path and language, or null. */
    public synchronized String getCachedMeta(String metaPath, String language) {
        if (metaPath == null) return null;
        // SQL's = never matches NULL, so a null language needs IS NULL and one fewer argument.
        String where = language == null ? "meta_url = ? AND language IS NULL" : "meta_url = ? AND language = ?";
        String[] args = language == null ? new String[] {metaPath} : new String[] {metaPath, language};
        try (Cursor c = getReadableDatabase().query("precache", new String[] {"meta"}, where, args, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The locally saved poster file of a pre-cached poster URL, or null. */
    public synchronized String getLocalFilePath(String posterUrl) {
        if (posterUrl == null) return null;
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT poster_path FROM precache WHERE poster_url = ?", new String[] {posterUrl})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Keeps the annotation code that a licence response gave for a media. */
    public synchronized void saveAnnotationCode(String mediaId, String annotationCode) {
        if (mediaId == null) return;
        ContentValues values = new ContentValues();
        values.put("annotation_code", annotationCode);
        values.put("updated", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        // Update-else-insert keeps the stored metadata and session id of an existing row; a new
        // row holds only the code and the time.
        if (db.update("meta", values, "media_id = ?", new String[] {mediaId}) == 0) {
            values.put("media_id", mediaId);
            db.insert("meta", null, values);
        }
    }

    /** Forgets every pre-cached media entry. */
    public synchronized void clear() {
        getWritableDatabase().delete("precache", null, null);
    }

    /** Forgets every pre-cached media entry and deletes their saved posters. */
    public synchronized void clear(Context context) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT poster_path FROM precache", null)) {
            while (c.moveToNext()) {
                // A failed file delete is ignored, and its row is still removed by clear().
                if (c.getString(0) != null) new java.io.File(c.getString(0)).delete();
            }
        }
        clear();
    }
}
