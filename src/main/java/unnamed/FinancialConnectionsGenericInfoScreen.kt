/*
 * Models one generic info screen decoded with kotlinx serialization. At the top level only id is
 * required. Every section is nullable and defaults to null, so a screen without a header, body,
 * footer or options decodes with those fields left null. Body entries are polymorphic: each
 * entry's serial name, text or bullets, picks its subclass, and both kinds carry a required id.
 * The companion c() and d() methods return the generated serializers so that Java callers can
 * reach them.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A generic info screen of the bank-connection flow, as the API sends it: a header, body entries,
 * footer actions and layout options. The static c()/d() suppliers hand out the serializers.
 */
@Serializable
data class FinancialConnectionsGenericInfoScreen(
    val id: String,
    val header: Header? = null,
    val body: Body? = null,
    val footer: Footer? = null,
    val options: Options? = null,
) {
    @Serializable
    data class Header(
        val title: String? = null,
        val subtitle: String? = null,
        val icon: String? = null,
    ) {
        companion object {
            @JvmStatic
            fun c(): KSerializer<Header> = serializer()
        }
    }

    /**
     * entries has no default, so a body object without it fails to decode.
     */
    @Serializable
    data class Body(val entries: List<Entry>) {
        @Serializable
        sealed class Entry {
            abstract val id: String

            @Serializable
            @SerialName("text")
            data class Text(override val id: String, val text: String) : Entry() {
                companion object {
                    @JvmStatic
                    fun c(): KSerializer<Text> = serializer()

                    /**
                     * Returns the sealed Entry serializer rather than Text's, so it decodes either
                     * kind of entry.
                     */
                    @JvmStatic
                    fun d(): KSerializer<Entry> = Entry.serializer()
                }
            }

            @Serializable
            @SerialName("bullets")
            data class Bullets(override val id: String, val bullets: List<String>) : Entry() {
                companion object {
                    @JvmStatic
                    fun c(): KSerializer<Bullets> = serializer()
                }
            }
        }

        companion object {
            @JvmStatic
            fun c(): KSerializer<List<Entry>> = ListSerializer(Entry.serializer())
        }
    }

    @Serializable
    data class Footer(
        val primaryCta: GenericInfoAction? = null,
        val secondaryCta: GenericInfoAction? = null,
        val belowCta: String? = null,
    ) {
        @Serializable
        data class GenericInfoAction(val id: String, val label: String, val icon: String? = null)
    }

    /**
     * A missing options object stays null, while a present one fills absent fields with false and
     * VerticalAlignment.Default.
     */
    @Serializable
    data class Options(
        val fullWidthContent: Boolean = false,
        val verticalAlignment: VerticalAlignment = VerticalAlignment.Default,
    ) {
        companion object {
            @JvmStatic
            fun c(): KSerializer<Options> = serializer()
        }
    }
}
