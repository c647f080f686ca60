/*
 * A fun interface, so a lambda taking the event name and value can implement it.
 */
package com.unity3d.ads.core.domain

/**
 * Sends one diagnostic event with an optional value.
 */
fun interface SendDiagnosticEvent {
    operator fun invoke(event: String, value: Double?)
}
