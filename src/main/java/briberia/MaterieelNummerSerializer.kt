/*
 * Encodes and decodes MaterieelNummer as a structure with one required String element named value,
 * rather than as a bare string. deserialize loops over the element indices the decoder reports,
 * stores the string and sets bit 0x1. It then rejects input that lacked the element. serialize
 * writes the wrapped string back at index 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package briberia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MaterieelNummerSerializer : GeneratedSerializer<MaterieelNummer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "nl.ns.mijnvertrektijd.shared.domain.briberia.MaterieelNummer",
        MaterieelNummerSerializer,
        1,
    ).apply {
        // The element is marked not optional, which matches the 0x1 requirement in deserialize.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): MaterieelNummer = decoder.decodeStructure(descriptor) {
        // One bit per element, set once that element has been decoded
        var seen = 0
        var value: String? = null

        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    // Strings are read with decodeStringElement, so no child serializer is looked
                    // up. A repeated key overwrites the earlier string.
                    value = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                // Any index other than 0 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }

        // Empty input leaves seen at 0; 0 and 0x1 is 0, so the missing-field error names value.
        if ((seen and 0x1) != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }

        // Only reached when bit 0x1 is set, so value is non-null here.
        @Suppress("Unchecked")
        MaterieelNummer(value as String)
    }

    override fun serialize(encoder: Encoder, value: MaterieelNummer) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.value)
        }
    }
}
