/*
 * Converts WatchDisplayEvent.Updated to and from a three-element structure: a nested StopUpdate
 * handled by StopUpdateSerializer, a Dienstsleutel handled by DienstsleutelSerializer, and the
 * isTgv Boolean. The descriptor's element order, the childSerializers array and the indices used
 * in deserialize and serialize all line up as 0, 1, 2. Decoding gathers the elements in any order,
 * marks each in a bit mask, and throws after endStructure unless all three bits are set. Encoding
 * always writes all three.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package watch.display.event

import domain.dienst.Dienstsleutel
import domain.dienst.DienstsleutelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [WatchDisplayEvent.Updated].
 */
internal object UpdatedSerializer : GeneratedSerializer<WatchDisplayEvent.Updated> {

    /**
     * The count 3 must equal the addElement calls, and false makes each element required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.Updated", this, 3).apply {
            addElement("stopUpdate", false)
            addElement("dienstSleutel", false)
            addElement("isTgv", false)
        }

    /**
     * Entry 0 is StopUpdateSerializer, so the stopUpdate element is described as StopUpdate's own
     * three-element structure.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StopUpdateSerializer,
            DienstsleutelSerializer,
            Boolean.serializer()
        )
    }

    public override fun deserialize(decoder: Decoder): WatchDisplayEvent.Updated {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)

        // The false in isTgv is only a placeholder. A missing isTgv fails the mask check instead
        // of defaulting to false.
        var stopUpdate: StopUpdate? = null
        // Held as Any? and cast to Dienstsleutel only after the mask check has passed.
        var dienstSleutel: Any? = null
        var isTgv = false
        var bitMask0 = 0

        // Each element is decoded when its index comes up; DECODE_DONE ends the loop, and an index
        // above 2 raises UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Decoding descends into StopUpdateSerializer, which opens and closes its own
                    // nested structure and applies its own required-field check.
                    stopUpdate = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StopUpdateSerializer, stopUpdate
                    )
                    bitMask0 = bitMask0 or 0b1
                }

                1 -> {
                    dienstSleutel = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = DienstsleutelSerializer,
                        previousValue = dienstSleutel
                    )
                    bitMask0 = bitMask0 or 0b10
                }

                2 -> {
                    isTgv = composite.decodeBooleanElement(
                        descriptor = descriptor,
                        index = 2
                    )
                    bitMask0 = bitMask0 or 0b100
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required
        if ((bitMask0 and 0b111) != 0b111) {
            // Example: input with stopUpdate and isTgv but no dienstSleutel leaves mask 0b101, so
            // dienstSleutel is reported as missing.
            throwMissingFieldException(bitMask0, 0b111, descriptor)
        }
        // Reached only when all bits are set, so the !! and the cast never meet an unassigned
        // local.
        return WatchDisplayEvent.Updated(
            stopUpdate = stopUpdate!!,
            dienstSleutel = dienstSleutel as Dienstsleutel,
            isTgv = isTgv
        )
    }

    public override fun serialize(encoder: Encoder, value: WatchDisplayEvent.Updated) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = StopUpdateSerializer,
            value = value.stopUpdate
        )
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = DienstsleutelSerializer,
            value = value.dienstSleutel
        )
        // isTgv is written as a primitive Boolean element, the counterpart of decodeBooleanElement
        // above.
        output.encodeBooleanElement(
            descriptor = descriptor,
            index = 2,
            value = value.isTgv
        )
        output.endStructure(descriptor)
    }
}
