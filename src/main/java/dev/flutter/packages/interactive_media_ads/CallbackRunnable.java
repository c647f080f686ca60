/*
 * Lets one Runnable type stand in for fifteen unrelated deferred callbacks. The constructor stores
 * a kind code and up to two untyped arguments, and run casts those arguments to whatever its
 * chosen branch expects. The branches reach ad listeners, connectivity updates, Firebase tasks, a
 * webview channel, OpenTelemetry context and exporter plumbing, a coroutine continuation and a
 * text handler. Each kind must be built with arguments of the matching types. A mismatch is not
 * caught when the object is created and only shows up as a ClassCastException once run executes.
 */
package dev.flutter.packages.interactive_media_ads;

import app.TextHandler;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.android.gms.tasks.TaskCompletionSource;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.opentelemetry.context.Context;
import io.opentelemetry.exporter.internal.otlp.logs.LogReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.logs.LowAllocationLogsRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.metrics.LowAllocationMetricsRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.metrics.MetricReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.LowAllocationTraceRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.SpanReusableDataMarshaler;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class CallbackRunnable implements Runnable {
    /**
     * Values 0 through 13 select their own branches; 14 and any value outside that range fall to
     * the default text-handler branch.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. Kinds 7, 8, 9, 10 and 12 never read it, so null is
     * acceptable there.
     */
    public final Object first;
    public final Object second;

    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdEventListenerProxyApi.AdEventListenerImpl.b((AdEventListenerProxyApi.AdEventListenerImpl) this.first, (AdEvent) this.second);
                return;
            case 1:
                AdsLoadedListenerProxyApi.AdsLoadedListenerImpl.a((AdsLoadedListenerProxyApi.AdsLoadedListenerImpl) this.first, (AdsManagerLoadedEvent) this.second);
                return;
            case 2:
                ConnectivityBroadcastReceiver.b((ConnectivityBroadcastReceiver) this.first, (List) this.second);
                return;
            case 3:
                FlutterFirebaseAuthPlugin.M((FlutterFirebaseAuthPlugin) this.first, (TaskCompletionSource) this.second);
                return;
            case 4:
                // The argument order is reversed here: the String is in first and the
                // TaskCompletionSource is in second, so callers building kind 4 must pass them the
                // other way round.
                FlutterFirebaseCorePlugin.m((TaskCompletionSource) this.second, (String) this.first);
                return;
            case 5:
                JavaScriptChannel.a((JavaScriptChannel) this.first, (String) this.second);
                return;
            case 6:
                ((Context) this.first).wrap((Runnable) this.second).run();
                return;
            case 7:
                ((LowAllocationLogsRequestMarshaler) this.second).reset();
                return;
            case 8:
                ((LowAllocationMetricsRequestMarshaler) this.second).reset();
                return;
            case 9:
                ((LowAllocationTraceRequestMarshaler) this.second).reset();
                return;
            case 10:
                logIfFailed(SimpleLogRecordProcessor.class, (CompletableResultCode) this.second);
                return;
            case 11:
                // Copies one result code's outcome onto another. Only a successful first completes
                // second with success; a failed first, or one that has not finished yet, marks
                // second as failed.
                if (((CompletableResultCode) this.first).isSuccess()) ((CompletableResultCode) this.second).succeed(); else ((CompletableResultCode) this.second).fail();
                return;
            case 12:
                logIfFailed(SimpleSpanProcessor.class, (CompletableResultCode) this.second);
                return;
            case 13:
                ((CancellableContinuation) this.first).resumeUndispatched((HandlerContext) this.second, Unit.INSTANCE);
                return;
            default:
                TextHandler.handleText((TextHandler) this.first, (String) this.second);
                return;
        }
    }

    // The processors' own export callback also drops the export from their private pending set.
    private static void logIfFailed(Class<?> processor, CompletableResultCode result) {
        // Logs at FINE under the processor's class name only when the export did not succeed; a
        // successful result produces no log output.
        if (!result.isSuccess()) {
            Logger.getLogger(processor.getName()).log(Level.FINE, "Exporter failed");
        }
    }
}
