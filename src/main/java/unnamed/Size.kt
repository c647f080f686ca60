/*
 * Maps the API's size strings to three enum values through kotlinx serialization.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Size of a generic info screen's image or icon; serialized names are lowercase.
 */
@Serializable
enum class Size {
    /**
     * XSmall is written and read as the hyphenated x-small.
     */
    @SerialName("x-small")
    XSmall,
    @SerialName("small")
    Small,
    @SerialName("medium")
    Medium,
    ;

    companion object {
        @JvmStatic
        fun a(): KSerializer<Size> = serializer()
    }
}
