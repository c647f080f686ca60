/*
 * Drives SqflitePlugin over a Flutter method channel under Robolectric. Each test sends calls the
 * way the Dart side would and waits for the plugin's answer. Setup opens a fresh database file,
 * keeps the id it answers and creates table item, and every SQL call afterwards carries that id.
 * The tests cover insert ids, update counts, query columns and rows, batches with and without
 * errors, bad SQL and a closed database.
 */
package com.dortatia.sqflite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SqflitePluginTest {
    /**
     * A new engine is created for each test and destroyed after it. dart is bound to this engine's
     * Dart side under SqflitePlugin.CHANNEL.
     */
    private FlutterEngine engine;
    private MethodChannel dart;
    private int id;

    /** What the plugin answered: a value, or an error code with its message. */
    private static final class Answer {
        /**
         * Whichever callback fires sets done. value stays null on error and error stays null on
         * success, so tests read one of them and check the other.
         */
        boolean done;
        Object value;
        String error;
    }

    /**
     * Sends one call and waits for a callback. Each round runs the tasks queued on the main
     * looper, then sleeps 10 ms if there is still no answer. After 500 rounds, about 5 seconds,
     * the test fails.
     */
    private Answer call(String method, Map<String, Object> arguments) throws InterruptedException {
        Answer answer = new Answer();
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.value = result;
                answer.done = true;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer.error = code + ": " + message;
                answer.done = true;
            }

            @Override
            public void notImplemented() {
                answer.error = "notImplemented";
                answer.done = true;
            }
        });
        for (int i = 0; i < 500 && !answer.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!answer.done) {
                Thread.sleep(10);
            }
        }
        assertTrue("no answer to " + method, answer.done);
        return answer;
    }

    /**
     * Builds a map from alternating key and value arguments. Keys must be strings, an odd count
     * throws on the missing value, and a null value is kept as an entry.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Adds the open database's id to a SQL call. The varargs become the arguments list, so a call
     * with none sends an empty list, not null.
     */
    private Answer sql(String method, String sql, Object... arguments) throws InterruptedException {
        return call(method, args("id", id, "sql", sql, "arguments", Arrays.asList(arguments)));
    }

    @Before
    public void openDatabaseAndCreateTable() throws InterruptedException {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new SqflitePlugin());
        dart = new MethodChannel(engine.getDartSide(), SqflitePlugin.CHANNEL);
        // Deleting any earlier file gives each test an empty table, so insert ids start again at
        // 1.
        RuntimeEnvironment.getApplication().deleteDatabase("test.db");
        String path = RuntimeEnvironment.getApplication().getDatabasePath("test.db").getPath();
        // openDatabase answers a map whose id entry is an Integer; any other answer fails here
        // with a cast error.
        id = (Integer) ((Map<?, ?>) call("openDatabase", args("path", path)).value).get("id");
        assertNull(sql("execute", "CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT, price REAL)").error);
    }

    @After
    public void closeDatabases() {
        engine.destroy();
    }

    @Test
    public void insertsTwoRowsAndQueriesThemBack() throws InterruptedException {
        // Insert answers the new row id as a Long: 1 for the first row, 2 for the second.
        assertEquals(1L, sql("insert", "INSERT INTO item (name, price) VALUES (?, ?)", "tea", 2.5).value);
        assertEquals(2L, sql("insert", "INSERT INTO item (name, price) VALUES (?, ?)", "cake", 4).value);

        // The query answer holds column names and rows as lists. The 4 stored in a REAL column
        // comes back as 4.0, and price > 1 keeps both rows.
        Map<?, ?> result = (Map<?, ?>) sql("query", "SELECT name, price FROM item WHERE price > ? ORDER BY id", 1).value;

        assertEquals(Arrays.asList("name", "price"), result.get("columns"));
        assertEquals(Arrays.asList(Arrays.asList("tea", 2.5), Arrays.asList("cake", 4.0)), result.get("rows"));
    }

    @Test
    public void insertThatAddsNoRowAnswersNull() throws InterruptedException {
        // The unique index makes the second tea row a conflict. OR IGNORE then inserts nothing,
        // and insert answers null instead of a row id.
        sql("execute", "CREATE UNIQUE INDEX item_name ON item (name)");
        sql("insert", "INSERT INTO item (name) VALUES (?)", "tea");

        assertNull(sql("insert", "INSERT OR IGNORE INTO item (name) VALUES (?)", "tea").value);
    }

    @Test
    public void updateAnswersChangedRowCount() throws InterruptedException {
        sql("insert", "INSERT INTO item (name, price) VALUES (?, ?)", "tea", 2.5);
        sql("insert", "INSERT INTO item (name, price) VALUES (?, ?)", "cake", 4);

        // Update answers the changed row count as an Integer. It is 1 here because only one row is
        // named tea.
        assertEquals(1, sql("update", "UPDATE item SET price = ? WHERE name = ?", 3, "tea").value);

        Map<?, ?> result = (Map<?, ?>) sql("query", "SELECT price FROM item WHERE name = ?", "tea").value;
        assertEquals(Arrays.asList(Arrays.asList(3.0)), result.get("rows"));
    }

    @Test
    public void batchAnswersEachOperationInOrder() throws InterruptedException {
        List<Object> operations = Arrays.asList(
                args("method", "insert", "sql", "INSERT INTO item (name) VALUES (?)", "arguments", Arrays.asList("tea")),
                args("method", "update", "sql", "UPDATE item SET price = ?", "arguments", Arrays.asList(1)),
                args("method", "query", "sql", "SELECT name, price FROM item", "arguments", null));

        List<?> results = (List<?>) call("batch", args("id", id, "operations", operations)).value;

        // Results keep operation order, each as a map under result: the insert id as a Long, the
        // update count as an Integer, then the query's rows.
        assertEquals(3, results.size());
        assertEquals(1L, ((Map<?, ?>) results.get(0)).get("result"));
        assertEquals(1, ((Map<?, ?>) results.get(1)).get("result"));
        assertEquals(Arrays.asList(Arrays.asList("tea", 1.0)), ((Map<?, ?>) ((Map<?, ?>) results.get(2)).get("result")).get("rows"));
        // With noResult set, the batch answers null instead of the list.
        assertNull(call("batch", args("id", id, "operations", operations, "noResult", true)).value);
    }

    @Test
    public void badSqlAnswersAnError() throws InterruptedException {
        // A missing table and a syntax error both answer an error whose code is sqlite_error.
        assertTrue(sql("query", "SELECT * FROM missing").error.startsWith("sqlite_error"));
        assertTrue(sql("execute", "CREATE TABL nothing").error.startsWith("sqlite_error"));
    }

    @Test
    public void batchStopsAtAnErrorUnlessToldToContinue() throws InterruptedException {
        List<Object> operations = Arrays.asList(
                args("method", "execute", "sql", "INSERT INTO missing VALUES (1)", "arguments", null),
                args("method", "insert", "sql", "INSERT INTO item (name) VALUES (?)", "arguments", Arrays.asList("tea")));

        // Without continueOnError, the failing first operation makes the whole batch answer an
        // error. The later insert answering id 1 shows that this batch left no row behind.
        assertTrue(call("batch", args("id", id, "operations", operations)).error.startsWith("sqlite_error"));
        List<?> results = (List<?>) call("batch", args("id", id, "operations", operations, "continueOnError", true)).value;

        // With continueOnError, the failed operation's entry holds an error map with its code, and
        // the operations after it still run.
        assertEquals("sqlite_error", ((Map<?, ?>) ((Map<?, ?>) results.get(0)).get("error")).get("code"));
        assertEquals(1L, ((Map<?, ?>) results.get(1)).get("result"));
    }

    @Test
    public void closedDatabaseAnswersAnError() throws InterruptedException {
        // Once the database is closed, its id no longer reaches an open database, so the query
        // answers sqlite_error.
        call("closeDatabase", args("id", id));

        assertTrue(sql("query", "SELECT * FROM item").error.startsWith("sqlite_error"));
    }
}
