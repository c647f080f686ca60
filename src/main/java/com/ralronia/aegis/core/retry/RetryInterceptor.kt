package com.ralronia.aegis.core.retry

import com.ralronia.aegis.core.network.ErrorListener
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp interceptor that provides:
 * - **Retry on I/O errors and specific status codes** (500, 502, 503, 504) — up to 2 retries, one second apart.
 * - **Host fallback** — if a host fails with [UnknownHostException] or keeps answering with one of
 *   those status codes, retries with the next host.
 * - **Error reporting** — calls [ErrorListener.onError] on every failed request.
 */
class RetryInterceptor(
    private val hosts: List<String>,
    private val listener: ErrorListener?
) : Interceptor {

    /**
     * These codes trigger both the same-host retries and the move to the next host.
     */
    private val retryCodes = listOf(500, 502, 503, 504)
    private var fallbackUsed = false

    /**
     * Index -1 means the request keeps its original host.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        proceedWithHost(chain, -1)

    private fun proceedWithHost(chain: Interceptor.Chain, hostIndex: Int): Response {
        var request = chain.request()
        val urlBuilder = request.url.newBuilder()

        // If previous host failed, rotate to the next host
        if (fallbackUsed && hostIndex >= 0) {
            val hostName = hosts[hostIndex]
            var port: Int = 0
            // An entry written as "host:port" is split in two. A port of 0 leaves the URL's port
            // unchanged, and a non-numeric port throws NumberFormatException.
            val host: String = if (hostName.contains(":")) {
                val hostParts=hostName.split(":")
                port = hostParts[1].toInt()
                hostParts[0]
            } else {
                hostName
            }
            val newUrl = urlBuilder.host(host).build()
            request = request.newBuilder()
                .url(newUrl)
                .build()
            if (port != 0) {
                request = request.newBuilder().url(request.url.newBuilder().port(port).build()).build()
            }
        }

        val response = try {
            proceedWithRetries(chain, request)
        } catch (e: IOException) {
            // Only UnknownHostException moves on to the next host. Any other IOException, or a DNS
            // failure on the last host, is reported and rethrown.
            if (e is UnknownHostException && hostIndex < hosts.size - 1) {
                // Host DNS failure — notify listener and try next host
                listener?.onError(request.url.toString(), e)
                proceedWithFallback(chain, hostIndex + 1)
            } else {
                listener?.onError(request.url.toString(), e)
                throw e
            }
        }

        // If response has a retryable status code and we have more hosts, try the next one
        return if (retryCodes.contains(response.code) && hostIndex < hosts.size - 1) {
            response.closeQuietly()
            proceedWithFallback(chain, hostIndex + 1)
        } else response
    }

    private fun proceedWithFallback(chain: Interceptor.Chain, hostIndex: Int): Response {
        fallbackUsed = true
        return proceedWithHost(chain, hostIndex)
    }

    private fun proceedWithRetries(chain: Interceptor.Chain, request: Request): Response {
        var tryCount = 0
        var response: Response? = null
        var lastError: IOException = IOException("Failed after 2 retries")

        // This allows up to three attempts, one second apart. For example, three 503s in a row
        // take about 2 s and return the third 503.
        while (tryCount <= 2) {
            // The previous response is closed before proceeding again.
            response?.closeQuietly()
            response = null

            try {
                response = chain.proceed(request)

                if (!retryCodes.contains(response.code) || tryCount >= 2) {
                    return response
                }
            } catch (e: IOException) {
                lastError = e
                response.closeQuietly()
            }

            tryCount++
            runBlocking { delay(1000) }
        }

        // response is null here when the last attempt threw.
        return response ?: throw lastError
    }

    private fun Response?.closeQuietly() {
        try { this?.close() } catch (_: Exception) {}
    }
}
