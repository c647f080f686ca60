/*
 * Tests three groups of Pigeon helpers. The result helpers must complete a Kotlin callback with
 * either success or a FlutterError. The unsigned helpers must read negative Java primitives as
 * Kotlin unsigned values. CallbackRunnable must run deferred work under an OpenTelemetry context,
 * or pass one CompletableResultCode's outcome on to another. The shared callback turns each result
 * into "ok" or the error's text, so the assertions compare plain strings.
 */
package dev.flutter.packages.interactive_media_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.ContextKey;
import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.ArrayList;
import java.util.List;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class PigeonUtilsTest {
  private final List<Object> results = new ArrayList<>();
  /**
   * Appends one entry per completion, so comparing the whole list checks both how many completions
   * happened and their order.
   */
  private final Function1<Object, Unit> callback = result -> {
    Throwable error = PigeonResults.exceptionOf(result);
    results.add(error == null ? "ok" : error.toString());
    return Unit.INSTANCE;
  };

  @Test
  public void resultHelpersCompleteTheCallback() {
    PigeonUtils.succeedWithUnit(Unit.INSTANCE, callback);
    PigeonUtils.failWithNewFlutterError("code", "message", "details", callback);

    assertEquals(List.of("ok", "FlutterError(code, message, details)"), results);
  }

  @Test
  public void unsignedValuesReadAsUnsigned() {
    // The int bit pattern -1 read as unsigned is 2^32 − 1 = 4294967295, and adding 1 wraps it to
    // 0; in the same way, byte -1 reads as 255 and long -1 as 2^64 − 1.
    UInt max = (UInt) PigeonUnsigned.uIntAt(new int[] {-1}, 0);

    assertEquals("4294967295", max.toString());
    assertEquals(0, PigeonUtils.addUInt(max, 1));
    assertEquals("255", PigeonUtils.invokeUByteAt(new byte[] {-1}, 0, value -> value.toString()));
    assertEquals("18446744073709551615", PigeonUtils.invokeULongAt(new long[] {-1L}, 0, value -> value.toString()));
  }

  @Test
  public void deferredCallsOfOtherLibrariesRun() {
    ContextKey<String> key = ContextKey.named("who");
    List<String> seen = new ArrayList<>();
    // The root context holds no value for the key, so reading "ads" inside the body shows the
    // runnable ran under the supplied context.
    new CallbackRunnable(Context.root().with(key, "ads"), (Runnable) () -> seen.add(Context.current().get(key)), 6).run();
    assertEquals(List.of("ads"), seen);

    CompletableResultCode flushed = new CompletableResultCode().succeed();
    CompletableResultCode shutdown = new CompletableResultCode();
    // The first code has already succeeded, so running must mark the second code successful as
    // well.
    new CallbackRunnable(flushed, shutdown, 11).run();
    assertTrue(shutdown.isSuccess());
    CompletableResultCode failedShutdown = new CompletableResultCode();
    // A failed first code must leave the second one done but not successful, so the failure is
    // passed on rather than dropped.
    new CallbackRunnable(new CompletableResultCode().fail(), failedShutdown, 11).run();
    assertTrue(failedShutdown.isDone());
    assertFalse(failedShutdown.isSuccess());
  }
}
