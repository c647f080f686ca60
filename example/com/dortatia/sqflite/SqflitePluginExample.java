/*
 * Drives the SQLite plugin the way Dart would, inside one Robolectric test. A `FlutterEngine` is
 * built with the plugin added, and a `MethodChannel` is opened on the engine's Dart side. Each
 * step then goes through `call`, which sends one method with its arguments and pumps the main
 * looper until an answer arrives. The steps share one database handle: the `id` from
 * `openDatabase` is passed to every later call up to `closeDatabase`. They run in order: create,
 * insert, update, query, batch, a failing query, then close.
 */
package com.dortatia.sqflite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The Flutter engine's part: registers the SQLite plugin and sends the calls Dart would send. */
@RunWith(RobolectricTestRunner.class)
public class SqflitePluginExample {
    /**
     * Channel on the engine's Dart-side messenger, set in `run`; `call` uses it, so `call` works
     * only after `run` has assigned it.
     */
    private MethodChannel dart;

    /**
     * Sends one method and blocks until one of the three result callbacks fires, returning the
     * result, or an "error …" or "not implemented" string.
     */
    private Object call(String method, Object... pairs) throws InterruptedException {
        Map<String, Object> arguments = new HashMap<>();
        // The pairs alternate key then value, so ("path", p) becomes {path=p}. Each key must be a
        // String, and an odd count fails on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            arguments.put((String) pairs[i], pairs[i + 1]);
        }
        // One-element arrays stand in for local variables, because the anonymous `Result` may only
        // capture effectively final locals.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
                done[0] = true;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error " + code + ": " + message;
                done[0] = true;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
                done[0] = true;
            }
        });
        // The reply is only delivered when Robolectric's paused main looper runs its queued tasks,
        // so the loop keeps idling it. There is no time limit, so a call that is never answered
        // keeps this loop running.
        while (!done[0]) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        System.out.println(method + " -> " + answer[0]);
        return answer[0];
    }

    @Test
    public void run() throws InterruptedException {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new SqflitePlugin());
        // Invoking on the Dart-side executor makes each message reach the plugin's handler as if
        // it came from Dart code.
        dart = new MethodChannel(engine.getDartSide(), SqflitePlugin.CHANNEL);

        String path = RuntimeEnvironment.getApplication().getDatabasePath("example.db").getPath();
        // `openDatabase` answers with a map, and its "id" entry names the open database in every
        // later call.
        Object id = ((Map<?, ?>) call("openDatabase", "path", path)).get("id");
        call("execute", "id", id, "sql", "CREATE TABLE note (id INTEGER PRIMARY KEY, text TEXT)", "arguments", null);
        call("insert", "id", id, "sql", "INSERT INTO note (text) VALUES (?)", "arguments", Arrays.asList("first"));
        call("insert", "id", id, "sql", "INSERT INTO note (text) VALUES (?)", "arguments", Arrays.asList("second"));
        // In a new table the first insert gets row id 1, so this changes "first" to "changed".
        call("update", "id", id, "sql", "UPDATE note SET text = ? WHERE id = ?", "arguments", Arrays.asList("changed", 1));
        call("query", "id", id, "sql", "SELECT id, text FROM note ORDER BY id", "arguments", null);
        // Each operation is a map with its own method, sql and arguments. `Map.of` rejects null
        // values, so the count query leaves out "arguments" instead of passing null.
        call("batch", "id", id, "operations", Arrays.asList(
                Map.of("method", "insert", "sql", "INSERT INTO note (text) VALUES (?)", "arguments", Arrays.asList("third")),
                Map.of("method", "query", "sql", "SELECT count(*) FROM note")));
        // The table does not exist, so this takes the failure path, and `call` prints whichever
        // callback answered.
        call("query", "id", id, "sql", "SELECT * FROM nowhere", "arguments", null);
        call("closeDatabase", "id", id);
        // Destroying the engine detaches the plugin after the database has been closed.
        engine.destroy();
    }
}
