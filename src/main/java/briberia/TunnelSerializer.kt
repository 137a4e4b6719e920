/*
 * Writes Tunnel as two required boolean elements and reads it back, with hasTunnel at index 0 and
 * hasError at index 1. deserialize loops over the decoder's element indexes until DECODE_DONE and
 * marks each flag read in bitMask. It fails through throwMissingFieldException when either flag is
 * absent. serialize writes both flags in index order, and childSerializers returns one Boolean
 * serializer per element.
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
object TunnelSerializer : GeneratedSerializer<Tunnel> {
    /**
     * The serial names are capitalised (HasTunnel, HasError) and differ from the property names,
     * so formats read and write those capitalised keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.Tunnel", this, 2).also { it.addElement("HasTunnel", false); it.addElement("HasError", false) }

    override fun deserialize(decoder: Decoder): Tunnel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // These false values only fill the variables until the mask check, which rejects input
        // missing either flag.
        var hasTunnel = false
        var hasError = false
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                0 -> { hasTunnel = input.decodeBooleanElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { hasError = input.decodeBooleanElement(desc, 1); bitMask = bitMask or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // For example, input with only HasError sets bit 1, giving 2. Since 2 and 3 is 2, not 3,
        // HasTunnel is reported missing.
        if (bitMask and 3 != 3) throwMissingFieldException(bitMask, 3, desc)
        return Tunnel(hasTunnel, hasError)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: Tunnel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeBooleanElement(desc, 0, value.hasTunnel)
        output.encodeBooleanElement(desc, 1, value.hasError)

        output.endStructure(desc)
    }
}
