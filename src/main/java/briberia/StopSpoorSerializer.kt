/*
 * Writes StopSpoor as a two-element structure, with the string spoor at index 0 and the boolean
 * isGewijzigd at index 1, and reads it back. deserialize takes element indexes in whatever order
 * the decoder yields them and records each element read as a bitMask bit. It rejects any index
 * outside 0 and 1 and any input lacking either element. childSerializers lists the String and
 * Boolean serializers in the same index order as the descriptor.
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
object StopSpoorSerializer : GeneratedSerializer<StopSpoor> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.StopSpoor", this, 2).also { it.addElement("spoor", false); it.addElement("isGewijzigd", false) }

    override fun deserialize(decoder: Decoder): StopSpoor {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var spoor: String? = null
        // false only fills the variable until the mask check, which rejects input that lacks
        // isGewijzigd.
        var isGewijzigd = false
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                0 -> { spoor = input.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { isGewijzigd = input.decodeBooleanElement(desc, 1); bitMask = bitMask or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // For example, input holding only isGewijzigd sets bit 1, giving 2. Since 2 and 3 is 2,
        // spoor is reported missing.
        if (bitMask and 3 != 3) throwMissingFieldException(bitMask, 3, desc)
        // Bit 0 is set only after spoor is assigned, so the !! cannot fail once the mask check has
        // passed.
        return StopSpoor(spoor!!, isGewijzigd)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: StopSpoor) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeStringElement(desc, 0, value.spoor)
        output.encodeBooleanElement(desc, 1, value.isGewijzigd)

        output.endStructure(desc)
    }
}
