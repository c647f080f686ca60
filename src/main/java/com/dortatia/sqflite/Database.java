/*
 * Executes the plugin's SQL requests on one open SQLite database and answers each through its
 * Operation. The static entry points, one per variant, route single statements through run and
 * apply. Batches go through batch, which applies each entry and gathers results or error entries.
 * Queries bind arguments by their Java type through a cursor factory and read values back by
 * column type. Insert and update read their results from SQLite's changes() and
 * last_insert_rowid() right after executing.
 */
package com.dortatia.sqflite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteProgram;

import com.dortatia.sqflite.operation.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An open SQLite database of the plugin. Each request runs on the database's own thread through a
 * DatabaseOperationRunnable and answers its operation with the result or an error.
 */
public final class Database {
    /**
     * The one error code used for every SQLite failure, whether reported to the caller or stored
     * inside a batch result.
     */
    public static final String ERROR_SQLITE = "sqlite_error";

    public final int id;
    public final String path;
    public final SQLiteDatabase sqliteDatabase;

    public Database(int id, String path, SQLiteDatabase sqliteDatabase) {
        this.id = id;
        this.path = path;
        this.sqliteDatabase = sqliteDatabase;
    }

    /** Variant 0: query. */
    public static void a(Database database, Operation operation) {
        database.run(operation, "query");
    }

    /** Variant 1: insert. */
    public static void c(Database database, Operation operation) {
        database.run(operation, "insert");
    }

    /** Variant 2: update. */
    public static void d(Database database, Operation operation) {
        database.run(operation, "update");
    }

    /** Variant 3: execute. */
    public static void e(Database database, Operation operation) {
        database.run(operation, "execute");
    }

    /** Every other variant: batch. */
    public static void g(Database database, Operation operation) {
        database.batch(operation);
    }

    /**
     * Only SQLiteException becomes an error reply, with the SQL and arguments as details. Any
     * other exception propagates to the caller.
     */
    private void run(Operation operation, String method) {
        try {
            operation.success(apply(method, operation));
        } catch (SQLiteException e) {
            operation.error(ERROR_SQLITE, e.getMessage(), errorDetails(operation));
        }
    }

    /**
     * Chooses the statement kind by method name. An unknown name throws SQLiteException, so inside
     * a batch it becomes an ordinary error entry.
     */
    private Object apply(String method, Operation operation) {
        switch (method) {
            case "query":
                return query(operation.getSql(), operation.getSqlArguments());
            case "insert":
                // The insert result is read right after the statement, since changes() and
                // last_insert_rowid() describe the most recent statement on this connection.
                execute(operation.getSql(), operation.getSqlArguments());
                return insertedId();
            case "update":
                execute(operation.getSql(), operation.getSqlArguments());
                return changes();
            case "execute":
                execute(operation.getSql(), operation.getSqlArguments());
                return null;
            default:
                throw new SQLiteException("Unknown batch method " + method);
        }
    }

    private void batch(Operation operation) {
        // Each entry is a map with its own "method", "sql" and "arguments". It is wrapped in an
        // Operation with no result sink, because only apply is called on it.
        List<Map<String, Object>> entries = operation.getArgument("operations");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            Operation item = new Operation((String) entry.get("method"), entry, null);
            try {
                Map<String, Object> answer = new HashMap<>();
                answer.put("result", apply(item.method, item));
                results.add(answer);
            } catch (SQLiteException e) {
                // Without continueOnError, the first failure answers the whole batch with that
                // entry's error and stops. Entries before it have already executed.
                if (!operation.getContinueOnError()) {
                    operation.error(ERROR_SQLITE, e.getMessage(), errorDetails(item));
                    return;
                }
                // With continueOnError, a failure takes its slot as {"error": {code, message,
                // data}}, so results stay aligned with the entries.
                Map<String, Object> error = new HashMap<>();
                error.put("code", ERROR_SQLITE);
                error.put("message", e.getMessage());
                error.put("data", errorDetails(item));
                Map<String, Object> answer = new HashMap<>();
                answer.put("error", error);
                results.add(answer);
            }
        }
        // noResult drops the collected results and answers with null. The entries still ran.
        operation.success(operation.getNoResult() ? null : results);
    }

    private void execute(String sql, List<Object> arguments) {
        // Null arguments become an empty array, so execSQL always gets an array.
        sqliteDatabase.execSQL(sql, arguments == null ? new Object[0] : arguments.toArray());
    }

    private Object insertedId() {
        // When nothing was inserted, changes() is 0 and the result is null. A statement that
        // changed one row returns that row's id as a Long.
        try (Cursor cursor = sqliteDatabase.rawQuery("SELECT changes(), last_insert_rowid()", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0) == 0 ? null : cursor.getLong(1);
        }
    }

    private Object changes() {
        // Number of rows changed by the most recent statement, for example 3 after an UPDATE that
        // matched three rows.
        try (Cursor cursor = sqliteDatabase.rawQuery("SELECT changes()", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Runs the caller's query with the caller's arguments bound by type. */
    private Map<String, Object> query(String sql, List<Object> arguments) {
        // Binding inside the cursor factory keeps each argument's type. rawQuery's selection
        // arguments take only strings, so they are passed as null here.
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, program) -> {
            bind(program, arguments);
            return new SQLiteCursor(driver, editTable, program);
        };
        Map<String, Object> answer = new HashMap<>();
        List<Object> rows = new ArrayList<>();
        try (Cursor cursor = sqliteDatabase.rawQueryWithFactory(factory, sql, null, null)) {
            List<String> columns = new ArrayList<>();
            for (String name : cursor.getColumnNames()) {
                columns.add(name);
            }
            answer.put("columns", columns);
            // Each row is a list in column order, so the "columns" list names the entries of every
            // row.
            while (cursor.moveToNext()) {
                List<Object> row = new ArrayList<>();
                for (int i = 0; i < columns.size(); i++) {
                    row.add(value(cursor, i));
                }
                rows.add(row);
            }
        }
        answer.put("rows", rows);
        return answer;
    }

    /**
     * SQLite parameters are 1-based, so list index i binds to parameter i + 1. Double and Float
     * are checked before Number so fractions are not truncated to long. For example, [null, 3,
     * 2.5, true, "x"] binds NULL, 3, 2.5, 1 and 'x'. Anything unrecognised is bound as its
     * toString().
     */
    private static void bind(SQLiteProgram program, List<Object> arguments) {
        if (arguments == null) {
            return;
        }
        for (int i = 0; i < arguments.size(); i++) {
            Object value = arguments.get(i);
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(index, (Boolean) value ? 1 : 0);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }

    /**
     * Integers come back as Long and reals as Double. FIELD_TYPE_NULL and any other type give
     * null.
     */
    private static Object value(Cursor cursor, int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(index);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(index);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(index);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(index);
            default:
                return null;
        }
    }

    /**
     * The SQL and arguments of the failing statement, attached to the error so the caller can see
     * what failed.
     */
    private static Map<String, Object> errorDetails(Operation operation) {
        Map<String, Object> details = new HashMap<>();
        details.put("sql", operation.getSql());
        details.put("arguments", operation.getSqlArguments());
        return details;
    }

    public void close() {
        sqliteDatabase.close();
    }
}
