/*
 * Writes WatchDisplayEvent.TechnicalMessage as a structure with one required Int element named
 * message, and reads it back. Deserialize loops over the element indices the decoder reports and
 * keeps the last message value read. After endStructure, it throws a missing-field error if bit 0
 * of the mask was never set. Serialize writes that single Int and closes the structure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package watch.display.event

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
 * Serializer for [WatchDisplayEvent.TechnicalMessage].
 */
internal object TechnicalMessageSerializer : GeneratedSerializer<WatchDisplayEvent.TechnicalMessage> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.TechnicalMessage", this, 1).apply {
            addElement("message", false)
        }

    /**
     * A single entry for element 0, matching the Int that deserialize reads with decodeIntElement.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    public override fun deserialize(decoder: Decoder): WatchDisplayEvent.TechnicalMessage {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)

        // 0 is only a starting value: input without message fails the mask check instead of
        // yielding 0.
        var message = 0
        var bitMask0 = 0

        // Index 0 may appear more than once, and each read overwrites message; any other index
        // raises UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    message = composite.decodeIntElement(
                        descriptor = descriptor,
                        index = 0
                    )
                    bitMask0 = bitMask0 or 0b1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The message field is required
        if ((bitMask0 and 0b1) != 0b1) {
            // For an empty structure bitMask0 is 0, so the call reports message as missing against
            // the required mask 0b1.
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        return WatchDisplayEvent.TechnicalMessage(
            message = message
        )
    }

    public override fun serialize(encoder: Encoder, value: WatchDisplayEvent.TechnicalMessage) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        output.encodeIntElement(
            descriptor = descriptor,
            index = 0,
            value = value.message
        )
        output.endStructure(descriptor)
    }
}
