/*
 * Serializes JsonLiteral, and only through JSON encoders and decoders. Reading takes the next
 * whole JSON element and accepts it only if it is a JsonLiteral. Writing emits string literals as
 * strings. Other content is tried as Long, ULong, Double and Boolean in that order, the first kind
 * that parses is written, and anything left over falls back to a string.
 */
package json.element

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonLiteral {
        // The whole next element is decoded whatever its kind, and only then is its type checked.
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonLiteral) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        encoder.verifyJsonEncoder()
        if (value.isString) {
            encoder.encodeString(value.content)
            return
        }

        val content = value.content
        // Content with an inline descriptor is written as string through it
        value.inlineDescriptor?.let {
            encoder.encodeInline(it).encodeString(content)
            return
        }
        // Writing non-string content as unquoted literal where it parses as a number or boolean
        encoder.encodeInline(content.toLongOrNull()) { return }
        encoder.encodeInline(content.toULongOrNull()) { return }
        encoder.encodeInline(content.toDoubleOrNull()) { return }
        // Only the exact lowercase words true and false become booleans, so True is written as a
        // string.
        encoder.encodeInline(
            when (content) {
                "true" -> true
                "false" -> false
                else -> null
            }
        ) { return }
        // Anything else, "null" included, is written as string
        encoder.encodeString(content)
    }

    /*
     * Each helper encodes the value if present and then runs onEncoded.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun Encoder.encodeInline(boolean: Boolean?, onEncoded: () -> Unit) {
        if (boolean != null) {
            encodeBoolean(boolean)
            onEncoded()
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Encoder.encodeInline(double: Double?, onEncoded: () -> Unit) {
        if (double != null) {
            encodeDouble(double)
            onEncoded()
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Encoder.encodeInline(long: Long?, onEncoded: () -> Unit) {
        if (long != null) {
            encodeLong(long)
            onEncoded()
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Encoder.encodeInline(uLong: ULong?, onEncoded: () -> Unit) {
        if (uLong != null) {
            // Passing the ULong descriptor marks the value as unsigned, while toLong keeps its
            // bits, so 18446744073709551615 is written as the Long -1.
            encodeInline(uLong.inlineDescriptor).encodeLong(uLong.toLong())
            onEncoded()
        }
    }

    /**
     * The descriptor of the library's ULong serializer, used to flag the encoded Long as unsigned.
     */
    private val ULong.inlineDescriptor get() = ULong.serializer().descriptor
}
