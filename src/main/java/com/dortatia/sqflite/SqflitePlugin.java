/*
 * Exposes SQLite to Dart over one method channel. openDatabase opens a file, assigns it a new id
 * and starts a HandlerThread for it. Each query, insert, update, execute or batch call is wrapped
 * in an Operation and posted to that database's thread with a variant number that
 * DatabaseOperationRunnable turns into the matching Database entry point. Closing removes the id
 * at once and posts the actual close behind any work already queued. Detaching from the engine
 * closes every open database.
 */
package com.dortatia.sqflite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;

import com.dortatia.sqflite.operation.Operation;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The SQLite plugin: opens databases for Dart and posts each request on a database to that
 * database's thread.
 */
public final class SqflitePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.dortatia.sqflite";

    /**
     * Both maps use the same ids and are filled and emptied together. An id in one is always in
     * the other.
     */
    private final Map<Integer, Database> databases = new HashMap<>();
    private final Map<Integer, HandlerThread> threads = new HashMap<>();
    private MethodChannel channel;
    /**
     * Ids start at 1 and only grow, so a closed database's id is never handed out again.
     */
    private int lastId;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
        // Iterates over a copy of the keys, because close removes entries from databases during
        // the loop.
        for (Integer id : databases.keySet().toArray(new Integer[0])) {
            close(id);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> arguments = call.arguments();
        switch (call.method) {
            case "openDatabase":
                openDatabase(arguments, result);
                return;
            case "closeDatabase":
                // Answers success even when the id is unknown or already closed.
                close((Integer) arguments.get("id"));
                result.success(null);
                return;
            case "query":
                // The variant numbers 0 to 4 match the order of Database's query, insert, update,
                // execute and batch entry points.
                post(arguments, new Operation(call.method, arguments, result), 0, result);
                return;
            case "insert":
                post(arguments, new Operation(call.method, arguments, result), 1, result);
                return;
            case "update":
                post(arguments, new Operation(call.method, arguments, result), 2, result);
                return;
            case "execute":
                post(arguments, new Operation(call.method, arguments, result), 3, result);
                return;
            case "batch":
                post(arguments, new Operation(call.method, arguments, result), 4, result);
                return;
            default:
                result.notImplemented();
        }
    }

    private void openDatabase(Map<String, Object> arguments, MethodChannel.Result result) {
        String path = (String) arguments.get("path");
        // Only an explicit true opens read-only. A missing or non-Boolean value opens read-write
        // and creates the file if needed.
        boolean readOnly = Boolean.TRUE.equals(arguments.get("readOnly"));
        SQLiteDatabase sqliteDatabase;
        try {
            sqliteDatabase = SQLiteDatabase.openDatabase(path, null,
                    readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (SQLiteException e) {
            // A failed open uses no id and starts no thread.
            result.error(Database.ERROR_SQLITE, "open_failed " + path, null);
            return;
        }
        int id = ++lastId;
        HandlerThread thread = new HandlerThread("Sqflite database " + id);
        thread.start();
        databases.put(id, new Database(id, path, sqliteDatabase));
        threads.put(id, thread);
        Map<String, Object> answer = new HashMap<>();
        answer.put("id", id);
        result.success(answer);
    }

    /**
     * An unknown id is answered at once. Otherwise the operation runs on that database's own
     * thread, so its requests run one at a time in the order they were posted.
     */
    private void post(Map<String, Object> arguments, Operation operation, int variant, MethodChannel.Result result) {
        Integer id = (Integer) arguments.get("id");
        Database database = databases.get(id);
        if (database == null) {
            result.error(Database.ERROR_SQLITE, "database_closed " + id, null);
            return;
        }
        new Handler(threads.get(id).getLooper()).post(new DatabaseOperationRunnable(database, operation, variant));
    }

    /**
     * The maps are cleared right away, so later requests on this id get "database_closed". The
     * close and the thread's quit are posted behind requests already queued, so those requests
     * still run before the database closes.
     */
    private void close(Integer id) {
        Database database = databases.remove(id);
        HandlerThread thread = threads.remove(id);
        if (database == null) {
            return;
        }
        new Handler(thread.getLooper()).post(() -> {
            database.close();
            thread.quit();
        });
    }
}
