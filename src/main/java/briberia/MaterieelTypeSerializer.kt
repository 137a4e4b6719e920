/*
 * Writes MaterieelType as a two-element structure and reads it back, with code at index 0 and
 * indicatie at index 1. deserialize takes element indexes from the decoder in any order, sets one
 * bitMask bit per element read, and fails through throwMissingFieldException unless both bits are
 * set. serialize writes both strings in index order, and childSerializers lists a String
 * serializer for each index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MaterieelTypeSerializer : GeneratedSerializer<MaterieelType> {
    /**
     * Both elements are marked non-optional (false), so an absent key is reported as missing
     * rather than filled with a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.MaterieelType", this, 2).also { it.addElement("code", false); it.addElement("indicatie", false) }

    override fun deserialize(decoder: Decoder): MaterieelType {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var code: String? = null
        var indicatie: String? = null
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                0 -> { code = input.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { indicatie = input.decodeStringElement(desc, 1); bitMask = bitMask or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // Bit 0 is code and bit 1 is indicatie. For example, input with only code gives 1, and 1
        // and 3 is 1, not 3, so indicatie is reported missing.
        if (bitMask and 3 != 3) throwMissingFieldException(bitMask, 3, desc)
        // The mask check proves both strings were assigned, so neither !! can throw here.
        return MaterieelType(code!!, indicatie!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: MaterieelType) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeStringElement(desc, 0, value.code)
        output.encodeStringElement(desc, 1, value.indicatie)

        output.endStructure(desc)
    }
}
