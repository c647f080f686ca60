/*
 * Sends HTTP requests through OkHttp, either blocking and returning a VdoApiResponse or enqueued
 * and reporting to a ResultListener. Every call builds a Request with buildRequest and then runs
 * it on the base client, which is made once with 30-second timeouts, or on a pinned client that is
 * built fresh for each call when useSsl is set. Both clients add HostInterceptor and then the same
 * RetryInterceptor instance, so that interceptor's state is shared by all requests of one
 * HttpClient. The blocking path turns every exception into a response with code -1, while the
 * async path splits results into success, HTTP error and I/O failure.
 */
package com.ralronia.aegis.core.network

import android.content.Context
import com.stripe.android.uicore.image.f
import com.ralronia.aegis.R
import com.ralronia.aegis.core.response.VdoApiResponse
import com.ralronia.aegis.core.retry.HostInterceptor
import com.ralronia.aegis.core.retry.RetryInterceptor
import java.io.IOException
import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * HTTP client using OkHttp.
 *
 * Supports:
 * - Host fallback and automatic retries via [RetryInterceptor]
 * - Optional SSL pinning against the bundled certificate
 * - Failure reporting via [ErrorListener]
 *
 * @param context Optional Android context, required for SSL pinning.
 * @param hosts Host list used for fallback host rotation.
 * @param listener Optional [ErrorListener] notified of request failures.
 * @param host Host passed to [HostInterceptor].
 */
class HttpClient(
    private val context: Context? = null,
    hosts: List<String> = emptyList(),
    listener: ErrorListener? = null,
    private val host: String? = null
) {
    /**
     * Same as the primary constructor, with no host passed to HostInterceptor.
     */
    constructor(
        context: Context?,
        hosts: List<String> = emptyList(),
        listener: ErrorListener? = null
    ) : this(context, hosts, listener, null)

    constructor(context: Context?) : this(context, emptyList())

    /**
     * Created once and added to both the base and the pinned clients, so its fallbackUsed flag
     * carries over between requests made by either one.
     */
    private val retryInterceptor = RetryInterceptor(hosts, listener)

    /**
     * Application interceptors run in the order they are added, so HostInterceptor sees each
     * request before RetryInterceptor does; OkHttp's own connection-failure retry works on top of
     * them.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        addInterceptor(HostInterceptor(host))
        addInterceptor(retryInterceptor)
    }.build()

    fun get(url: URL): VdoApiResponse = executePlain(url)

    fun request(url: URL, listener: ResultListener) = executeAsync(url, listener = listener)

    fun post(url: URL, body: String?): VdoApiResponse =
        executePlain(url, method = HttpMethod.POST, body = body)

    fun postAsync(url: URL, body: String?, listener: ResultListener) =
        executeAsync(url, method = HttpMethod.POST, body = body, listener = listener)

    /**
     * Adapts the three ResultListener outcomes to two: a non-2xx status becomes HTTP_ERROR with
     * the error body, and an IOException becomes NETWORK_ERROR with its message; the status code
     * is dropped.
     */
    fun post(url: URL, body: String?, callback: Callback) =
        postAsync(url, body, object : ResultListener {
            override fun onSuccess(responseCode: Int, responseBody: String?) = callback.onSuccess(responseBody)
            override fun onError(responseCode: Int, responseMessage: String?) =
                callback.onFailure(ErrorCode.HTTP_ERROR, responseMessage)
            override fun onFailure(exception: IOException?) =
                callback.onFailure(ErrorCode.NETWORK_ERROR, exception?.message)
        })

    /** The outcome of [post] with a callback: the response body, or why there is none. */
    interface Callback {
        fun onSuccess(response: String?)
        fun onFailure(errorCode: ErrorCode?, msg: String?)
    }

    enum class ErrorCode { NETWORK_ERROR, HTTP_ERROR }

    /**
     * Fixes useSsl to false, so this path always uses the base client.
     */
    fun executePlain(
        url: URL,
        method: HttpMethod = HttpMethod.GET,
        headers: Headers = Headers.Builder().build(),
        body: String? = null
    ): VdoApiResponse = execute(url, method, headers, body, useSsl = false)

    fun execute(
        url: URL,
        method: HttpMethod = HttpMethod.GET,
        headers: Headers = Headers.Builder().build(),
        body: String? = null,
        useSsl: Boolean = false
    ): VdoApiResponse {
        // A null body becomes an empty body; buildRequest ignores it for GET.
        val requestBody = (body ?: "").toRequestBody()
        val request = buildRequest(url, headers, method, requestBody)

        // A failure while loading the certificate or building the pinned client is returned as
        // code -1 and not thrown.
        val httpClient = try {
            if (useSsl) createPinnedClient()!! else client
        } catch (e: Exception) {
            return VdoApiResponse(
                -1, null, false,
                errorMessage = "Failed to create HTTP client: ${e.message}",
                exception = e
            )
        }

        return try {
            // use closes the response after the body has been read once; on a non-2xx status the
            // same text is stored both as the body and as errorMessage.
            httpClient.newCall(request.build()).execute().use { response ->
                val responseBody = response.body?.string()
                return VdoApiResponse(
                    response.code, responseBody, response.isSuccessful,
                    errorMessage = if (!response.isSuccessful) responseBody else null,
                    headers = response.headers
                )
            }
        } catch (e: Exception) {
            // This also catches the IOException that RetryInterceptor rethrows once retries and
            // host fallback are used up.
            return VdoApiResponse(-1, null, false, e.message, e)
        }
    }

    fun executeAsync(
        url: URL,
        method: HttpMethod = HttpMethod.GET,
        headers: Headers = Headers.Builder().build(),
        body: String? = null,
        useSsl: Boolean = false,
        listener: ResultListener
    ) {
        val requestBody = (body ?: "").toRequestBody()
        val request = buildRequest(url, headers, method, requestBody)
        enqueue(request.build(), listener, useSsl)
    }

    /**
     * Returns the builder instead of a built Request, so each caller must call build().
     */
    private fun buildRequest(url: URL, headers: Headers, method: HttpMethod, requestBody: RequestBody): Request.Builder {
        val builder = Request.Builder()
            .url(url)
            .headers(headers)

        when (method) {
            HttpMethod.GET -> builder.get()
            HttpMethod.POST -> builder.post(requestBody)
            HttpMethod.PUT -> builder.put(requestBody)
            HttpMethod.PATCH -> builder.patch(requestBody)
            HttpMethod.DELETE -> {
                // An empty body, for example one made from a null string with contentLength 0,
                // sends DELETE without a body.
                if (requestBody.contentLength() != 0L) builder.delete(requestBody) else builder.delete()
            }
        }
        return builder
    }

    /**
     * Builds a client at call time that trusts only the bundled certificate.
     * It shares the base [client]'s [RetryInterceptor].
     */
    private fun createPinnedClient(): OkHttpClient? {
        // Without a context no pinned client is built and the method returns null.
        if (context != null) {
            context.resources.openRawResource(R.raw.vdo_certificate).use { certificate ->
                val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // The bundled raw resource is read as a KeyStore of the platform default type, and
                // the trust managers below accept only the certificates it holds.
                trustStore.load(certificate, "KEYSTORE_PASSWORD".toCharArray())
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(trustStore)
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, trustManagerFactory.trustManagers, SecureRandom())
                return OkHttpClient.Builder().apply {
                    // The first trust manager from the default algorithm is taken as the X509
                    // manager that OkHttp needs to match the socket factory.
                    sslSocketFactory(sc.socketFactory, trustManagerFactory.trustManagers[0] as X509TrustManager)
                    retryOnConnectionFailure(true)
                    protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    addInterceptor(HostInterceptor(host))
                    addInterceptor(retryInterceptor)
                }.build()
            }
        } else f.j("Context can not be null with ssl pinning")
        return null
    }

    /**
     * The call runs on an OkHttp dispatcher thread, so the listener is invoked on that thread and
     * not on the caller's.
     */
    private fun enqueue(request: Request, listener: ResultListener, useSsl: Boolean) {
        val httpClient = if (useSsl) createPinnedClient()!! else client

        httpClient.newCall(request).enqueue(ResponseCallback(listener))
    }

    private class ResponseCallback(private val listener: ResultListener) : okhttp3.Callback {
        override fun onFailure(call: Call, e: IOException) { listener.onFailure(e) }

        /**
         * The body is read inside use, so it is closed afterwards; a missing body is reported as
         * "Unknown error" for a failure status and as an empty string for a success.
         */
        override fun onResponse(call: Call, response: Response) {
            response.use {
                if (!response.isSuccessful) listener.onError(
                    response.code, response.body?.string() ?: "Unknown error")
                else listener.onSuccess(response.code, response.body?.string() ?: "")
            }
        }
    }
}
