/*
 * Two alignment values, serialized by kotlinx.serialization as "default" and "centered".
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VerticalAlignment {
    @SerialName("default")
    Default,
    @SerialName("centered")
    Centered,
    ;

    companion object {
        /**
         * Exposes the generated serializer as a static method for Java callers.
         */
        @JvmStatic
        fun a(): KSerializer<VerticalAlignment> = serializer()
    }
}
