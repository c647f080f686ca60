/*
 * Declares an engine that is loaded once with WebAssembly module bytes and then returns byte
 * results, optionally per event id.
 */
package com.unity3d.ads.core.domain.coherence

interface CoherenceLibraryManager {
    companion object {
        const val EVENT_ID_INITIALIZATION = 0
        const val EVENT_ID_DEFAULT = 1
    }

    fun initialize(wasmModule: ByteArray)

    fun executeWasmData(): ByteArray?

    fun getCommonAttributes(eventId: Int): ByteArray?
}
