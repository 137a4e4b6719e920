/*
 * Encodes StopUpdate as a three-element structure: briberiaId goes through
 * BriberiaIdentificatieSerializer, and stop and briberiaType go through the serializers at indices
 * 1 and 2 of StopUpdate.childSerializers. childSerializers, deserialize and serialize all read
 * that companion table, so its order must stay in step with the descriptor's element order.
 * Decoding accepts elements in any order, tracks them in a three-bit mask, and fails after
 * endStructure unless all three arrived. Encoding writes all three in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package watch.display.event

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
import briberia.BriberiaType
import briberia.BriberiaStop
import briberia.BriberiaIdentificatie
import briberia.BriberiaIdentificatieSerializer

/**
 * Serializer for [StopUpdate].
 */
internal object StopUpdateSerializer : GeneratedSerializer<StopUpdate> {

    /**
     * Three required elements, indexed 0 to 2 in call order; the count must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.display.StopUpdate", this, 3).apply {
            addElement("briberiaId", false)
            addElement("stop", false)
            addElement("briberiaType", false)
        }

    /**
     * Index 0 uses BriberiaIdentificatieSerializer directly because the companion table holds null
     * there. Indices 1 and 2 come from the table, and !! throws if either is null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("INVISIBLE_MEMBER")
        val childSerializersField = StopUpdate.childSerializers
        val childSerializersField1: KSerializer<*> = childSerializersField[1]!!
        val childSerializersField2: KSerializer<*> = childSerializersField[2]!!
        return arrayOf(
            BriberiaIdentificatieSerializer,
            childSerializersField1,
            childSerializersField2
        )
    }

    public override fun deserialize(decoder: Decoder): StopUpdate {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The table is read once per call. Entries 1 and 2 are cast to their element types where
        // they are used, and entry 0 is never read because index 0 uses
        // BriberiaIdentificatieSerializer directly.
        @Suppress("INVISIBLE_MEMBER") val childSerializers: Array<KSerializer<*>?> =
            StopUpdate.childSerializers

        // These locals collect values in whatever order the input gives them. stop and briberiaType
        // are Any? and are cast only once all elements are read.
        var briberiaId: BriberiaIdentificatie? = null
        var stop: Any? = null
        var briberiaType: Any? = null
        // Bit i is set right after element i is decoded: bit 0 briberiaId, bit 1 stop, bit 2
        // briberiaType.
        var bitMask0 = 0

        // Each pass decodes the one element the decoder reports; DECODE_DONE ends the loop, and an
        // index above 2 raises UnknownFieldException.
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
                    // previousValue is the stop decoded earlier, or null the first time, so a
                    // repeated stop element is decoded again with it.
                    stop = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = childSerializers[1] as KSerializer<BriberiaStop>,
                        previousValue = stop
                    )
                    bitMask0 = bitMask0 or 0b10
                }

                2 -> {
                    // Follows the same pattern as stop, using the serializer from table entry 2.
                    briberiaType = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = childSerializers[2] as KSerializer<BriberiaType>,
                        previousValue = briberiaType
                    )
                    bitMask0 = bitMask0 or 0b100
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required
        if ((bitMask0 and 0b111) != 0b111) {
            // For example, if only briberiaId and stop were seen, the mask is 0b011, and
            // briberiaType is reported as missing.
            throwMissingFieldException(bitMask0, 0b111, descriptor)
        }
        // This is reached only with mask 0b111, so each local holds a decoded value and the !! and
        // both casts hold.
        return StopUpdate(
            briberiaId = briberiaId!!,
            stop = stop as BriberiaStop,
            briberiaType = briberiaType as BriberiaType
        )
    }

    /**
     * Writes briberiaId, stop and briberiaType at indices 0, 1 and 2, choosing serializers the
     * same way deserialize does.
     */
    public override fun serialize(encoder: Encoder, value: StopUpdate) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The casts below assume entry 1 is a BriberiaStop serializer and entry 2 a BriberiaType
        // serializer, as the StopUpdate companion sets them.
        @Suppress("INVISIBLE_MEMBER") val childSerializers: Array<KSerializer<*>?> =
            StopUpdate.childSerializers

        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BriberiaIdentificatieSerializer,
            value = value.briberiaId
        )
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = childSerializers[1] as KSerializer<BriberiaStop>,
            value = value.stop
        )
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = childSerializers[2] as KSerializer<BriberiaType>,
            value = value.briberiaType
        )
        output.endStructure(descriptor)
    }
}
