/*
 * Serializes the JsonNull object as a JSON null and reads it back, only through JSON encoders and
 * decoders. Decoding succeeds only when decodeNotNullMark reports a null; any other value raises
 * JsonDecodingException. The descriptor is built with SerialKind.ENUM.
 */
package json.element

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonNullSerializer : KSerializer<JsonNull> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

    override fun deserialize(decoder: Decoder): JsonNull {
        decoder.asJsonDecoder()
        if (decoder.decodeNotNullMark()) {
            throw JsonDecodingException("Expected 'null' literal")
        }
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder.verifyJsonEncoder()
        encoder.encodeNull()
    }
}
