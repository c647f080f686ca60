/*
 * Warms the privacy device info data source at most once per instance, in the background, and
 * reports how long that took as a diagnostic event. The first call sets an atomic flag and
 * launches a coroutine in the injected scope. Later calls return at once. The warm-up runs on the
 * IO dispatcher, failures other than cancellation are logged, and the event name depends on the
 * outcome.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Warms privacy device info signals once in the background and reports how long it took.
 */
class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
): WarmNonInitSignals {
    private val started = AtomicBoolean(false)

    override operator fun invoke() {
        // compareAndSet lets only one caller win, even when calls race; the flag is never cleared,
        // so a failed warm-up is not retried.
        if (!started.compareAndSet(false, true)) {
            return
        }

        warmUpScope.launch {
            // Marked before switching dispatchers, so the reported time includes the wait for the
            // IO dispatcher as well as the warm-up.
            val start = TimeSource.Monotonic.markNow()
            // Cancellation is rethrown; any other failure is captured in the result.
            val result = try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation of the scope end the coroutine without logging an
                // error or sending an event.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.onFailure {
                logger.error("Failed to warm non-init signals: ${it.message}", it)
            }

            // For example, a warm-up that fails after 120 ms sends the failure-time name with the
            // value 120.
            sendDiagnosticEvent(
                if (result.isSuccess) {
                    "native_warm_non_init_signals_success_time"
                } else {
                    "native_warm_non_init_signals_failure_time"
                },
                start.elapsedMillis(),
            )
        }
    }
}
