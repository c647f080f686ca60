/*
 * An OkHttp interceptor that sets the Accept-Language header of each outgoing request to the fixed
 * language given at construction.
 */
package com.ralronia.aegis.core.retry

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the language the caller asked for to each request as its Accept-Language, so the server
 * answers in that language. A null or empty language leaves the request as it is.
 */
class HostInterceptor(private val language: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (language.isNullOrEmpty()) return chain.proceed(request)
        // header() replaces any Accept-Language the request already had rather than adding a
        // second one.
        return chain.proceed(request.newBuilder().header("Accept-Language", language).build())
    }
}
