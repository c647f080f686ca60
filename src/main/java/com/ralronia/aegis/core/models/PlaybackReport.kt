/*
 * Builds the report text by nesting the toString output of the credentials and the error inside
 * its own JSON-style string.
 */
package com.ralronia.aegis.core.models

/**
 * A user's playback problem report: the media's playbackInfo, the credentials it was played with
 * and the problem.
 */
class PlaybackReport(
    private val playbackInfo: String,
    private val credentials: PlaybackCredentials,
    private val errorInfo: ErrorInfo,
) {
    /**
     * Renders a JSON-style object with the credentials and the problem nested, e.g.
     * {"playbackInfo":"p","credentials":{...},"errorInfo":{...}}.
     */
    override fun toString(): String {
        // The credentials and errorInfo are inserted without quotes, so they form nested objects
        // only when their own toString renders JSON.
        return "{\"playbackInfo\":\"$playbackInfo\",\"credentials\":$credentials,\"errorInfo\":$errorInfo}"
    }
}
