/*
 * Encodes StopInternationaal as a structure of two required elements and decodes it back, using
 * BriberiaIdentificatieSerializer for index 0 and DienstsleutelSerializer for index 1. The
 * descriptor, childSerializers and both directions share this index order. Decoding accepts the
 * elements in any order the decoder yields and marks each one in a bit mask. Once the structure is
 * closed, it throws unless both bits are set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package watch.display.event

import domain.dienst.DienstsleutelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import domain.dienst.Dienstsleutel
import briberia.BriberiaIdentificatie
import briberia.BriberiaIdentificatieSerializer

/**
 * Serializer for [StopInternationaal].
 */
internal object StopInternationaalSerializer : GeneratedSerializer<StopInternationaal> {

    /**
     * The element count 2 has to match the addElement calls below, and this ties the descriptor to
     * childSerializers for element descriptors.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.StopInternationaal", this, 2).apply {
            // Call order sets the indices, so briberiaId is 0 and dienstSleutel is 1; false makes
            // each one required.
            addElement("briberiaId", false)
            addElement("dienstSleutel", false)
        }

    /**
     * Entries are listed by descriptor index, so swapping them would pair each element with the
     * wrong serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BriberiaIdentificatieSerializer,
            DienstsleutelSerializer
        )
    }

    /**
     * If the decoder reports an index twice, that element is decoded again with the prior value
     * supplied, and the bit stays set.
     */
    public override fun deserialize(decoder: Decoder): StopInternationaal {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)

        // dienstSleutel is Any? and is cast to Dienstsleutel only after the mask check shows it was
        // decoded.
        var briberiaId: BriberiaIdentificatie? = null
        var dienstSleutel: Any? = null
        // Bit 0 is set once briberiaId is read, bit 1 once dienstSleutel is read.
        var bitMask0 = 0

        // Each pass handles one reported index; DECODE_DONE stops the loop, and an index outside 0
        // and 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    briberiaId = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = BriberiaIdentificatieSerializer, briberiaId
                    )
                    bitMask0 = bitMask0 or 0b1
                }

                1 -> {
                    dienstSleutel = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = DienstsleutelSerializer, dienstSleutel
                    )
                    bitMask0 = bitMask0 or 0b10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the mask is checked, so the structure is closed even for input
        // that then fails.
        composite.endStructure(descriptor)
        // Both fields are required
        if ((bitMask0 and 0b11) != 0b11) {
            // For example, input with only dienstSleutel gives mask 0b10, so briberiaId is
            // reported as missing.
            throwMissingFieldException(bitMask0, 0b11, descriptor)
        }
        // This is only reached with mask 0b11, so both locals hold decoded values when the !! and
        // the cast run.
        return StopInternationaal(
            briberiaId = briberiaId!!,
            dienstSleutel = dienstSleutel as Dienstsleutel
        )
    }

    /**
     * Both elements are required, so each is written every time, under the same index the
     * descriptor assigns.
     */
    public override fun serialize(encoder: Encoder, value: StopInternationaal) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Writes briberiaId first and then dienstSleutel, matching the descriptor order.
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BriberiaIdentificatieSerializer,
            value = value.briberiaId
        )
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = DienstsleutelSerializer,
            value = value.dienstSleutel
        )
        output.endStructure(descriptor)
    }
}
