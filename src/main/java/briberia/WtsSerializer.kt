/*
 * Writes Wts as a list followed by two boolean flags and reads it back. The list serializer comes
 * from slot 0 of Wts.childSerializers(), and the flags use Boolean element calls. deserialize
 * records each element read in bitMask and accepts the result only when all three bits are set.
 * serialize writes all three elements in index order, and childSerializers fills the companion's
 * null slots with Boolean serializers.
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
object WtsSerializer : GeneratedSerializer<Wts> {
    /**
     * The serial names match the capitalised property names, and all three elements are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.Wts", this, 3).also { it.addElement("WtsPerRichting", false); it.addElement("HasError", false); it.addElement("IsUnknown", false) }

    override fun deserialize(decoder: Decoder): Wts {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Slot 0 holds ListSerializer(WtsPerRichtingSerializer). Slots 1 and 2 are null and are
        // never read here.
        val serial = Wts.childSerializers()
        var wtsPerRichting: List<WtsPerRichting>? = null
        var hasError = false
        var isUnknown = false
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                // An empty list is valid and still sets bit 0. Only an absent key leaves the bit
                // unset.
                0 -> { wtsPerRichting = input.decodeSerializableElement(desc, 0, serial[0] as KSerializer<List<WtsPerRichting>>, wtsPerRichting); bitMask = bitMask or (1 shl 0) }
                1 -> { hasError = input.decodeBooleanElement(desc, 1); bitMask = bitMask or (1 shl 1) }
                2 -> { isUnknown = input.decodeBooleanElement(desc, 2); bitMask = bitMask or (1 shl 2) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // All three bits must be set. For example, a payload without IsUnknown gives 3, and 3 and
        // 7 is 3, so IsUnknown is reported missing.
        if (bitMask and 7 != 7) throwMissingFieldException(bitMask, 7, desc)
        val decodedWtsPerRichting = wtsPerRichting!!

        return Wts(decodedWtsPerRichting, hasError, isUnknown)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serial = Wts.childSerializers()
        // The Boolean serializers fill the null slots, so the array has one non-null entry per
        // descriptor element.
        return arrayOf(serial[0]!!, Boolean.serializer(), Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: Wts) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serial = Wts.childSerializers()

        output.encodeSerializableElement(desc, 0, serial[0] as KSerializer<List<WtsPerRichting>>, value.WtsPerRichting)
        output.encodeBooleanElement(desc, 1, value.HasError)
        output.encodeBooleanElement(desc, 2, value.IsUnknown)

        output.endStructure(desc)
    }
}
