/*
 * Holds one API call's outcome: status code, optional body, headers, error text and exception.
 */
package com.ralronia.aegis.core.response

import okhttp3.Headers

data class VdoApiResponse(
    val code: Int,
    val body: String? = null,
    val isSuccessful: Boolean = false,
    val errorMessage: String? = null,
    val exception: Exception? = null,
    val headers: Headers? = null
) {
    /**
     * Truncates the body to 200 characters, leaves out headers, and prints the exception as its
     * class name and message.
     */
    override fun toString(): String {
        return "VdoApiResponse(" +
                "code=$code, " +
                "isSuccessful=$isSuccessful, " +
                "body=${body?.take(200)}, " +
                "errorMessage=$errorMessage, " +
                "exception=${exception?.javaClass?.simpleName}: ${exception?.message})"
    }
}
