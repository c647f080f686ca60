/*
 * Maps the API's alignment strings to three enum values through kotlinx serialization.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Horizontal alignment of a generic info screen's content; serialized names are lowercase.
 */
@Serializable
enum class Alignment {
    @SerialName("left")
    Left,
    @SerialName("center")
    Center,
    @SerialName("right")
    Right,
    ;

    companion object {
        /**
         * Exposes the generated serializer as a static method for Java callers.
         */
        @JvmStatic
        fun a(): KSerializer<Alignment> = serializer()
    }
}
