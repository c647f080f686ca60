/*
 * Wraps values and errors in kotlin.Result and reads the error back, typed as Any so Java can pass
 * them.
 */
@file:JvmName("PigeonResults")

package dev.flutter.packages.interactive_media_ads

// Boxed kotlin.Result values for the Java side of the Pigeon code, which cannot name Result's
// inline-class members.

fun success(value: Any?): Any = Result.success(value)

fun failure(error: Throwable): Any = Result.failure<Any?>(error)

fun exceptionOf(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()
