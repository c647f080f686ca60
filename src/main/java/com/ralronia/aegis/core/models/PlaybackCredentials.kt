/*
 * Pairs an otp with playback info as a value type: equality and hash use both strings, and
 * toString wraps them in a JSON-shaped object with fields named otp and playbackInfo.
 */
package com.ralronia.aegis.core.models

class PlaybackCredentials(private val otp: String, private val playbackInfo: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackCredentials) return false

        if (otp != other.otp) return false
        if (playbackInfo != other.playbackInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = otp.hashCode()
        result = 31 * result + playbackInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "{\"otp\":\"$otp\",\"playbackInfo\":\"$playbackInfo\"}"
    }
}
