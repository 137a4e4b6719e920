/*
 * Encodes and decodes InternationaalAankomst as a three-element structure: two strings, then a
 * StopTijd, with indices 0 to 2 fixed by the addElement order. Deserialization reads elements in
 * whatever order the decoder yields them and sets one bit of bits0 per element. It builds the
 * object only when the mask 0x07 is complete.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object InternationaalAankomstSerializer : GeneratedSerializer<InternationaalAankomst> {
    /**
     * The count 3 must equal the number of addElement calls below, and all three elements are
     * marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.InternationaalAankomst", this, 3)
        .apply {
            addElement("locatieAfkorting", false)
            addElement("locatieVolledig", false)
            addElement("aankomsttijd", false)
        }

    override fun deserialize(decoder: Decoder): InternationaalAankomst {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        var bits0 = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null
        var aankomsttijd: StopTijd? = null
        var loop = true
        while (loop) {
            // An index of -1 ends the loop when the structure is exhausted. Any index above 2
            // throws UnknownFieldException.
            val elementIndex: Int = compositeDecoder.decodeElementIndex(desc)
            when (elementIndex) {
                -1 -> loop = false
                0 -> {
                    locatieAfkorting = compositeDecoder.decodeStringElement(desc, 0)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    locatieVolledig = compositeDecoder.decodeStringElement(desc, 1)
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    // Passing the current aankomsttijd as the previous value means a repeated
                    // element is decoded again, and the later result is kept.
                    aankomsttijd = compositeDecoder.decodeSerializableElement(desc, 2, StopTijdSerializer, aankomsttijd)
                    bits0 = bits0 or 0x00000004
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // Every element is required
        if ((bits0 and 0x00000007) != 0x00000007) {
            // Example: if only the two strings arrived, bits0 is 3, and 3 and 7 gives 3. This call
            // then throws MissingFieldException before any !! is reached.
            throwMissingFieldException(bits0, 0x00000007, desc)
        }
        return InternationaalAankomst(
            locatieAfkorting = locatieAfkorting!!,
            locatieVolledig = locatieVolledig!!,
            aankomsttijd = aankomsttijd!!
        )
    }

    /**
     * Writes every element in index order; none is skipped because none is optional.
     */
    override fun serialize(encoder: Encoder, value: InternationaalAankomst) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        compositeEncoder.encodeStringElement(desc, 0, value.locatieAfkorting)
        compositeEncoder.encodeStringElement(desc, 1, value.locatieVolledig)
        compositeEncoder.encodeSerializableElement(desc, 2, StopTijdSerializer, value.aankomsttijd)
        compositeEncoder.endStructure(desc)
    }

    /**
     * The order must match the element indices: two StringSerializer entries, then
     * StopTijdSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StopTijdSerializer)
}
