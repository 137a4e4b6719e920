/*
 * Encodes and decodes InternationaalTussen as a four-element structure: two strings, then two
 * StopTijd values, with indices 0 to 3 fixed by the addElement order. Deserialization accepts the
 * elements in any order the decoder yields and records each one as a bit in bits0. It constructs
 * the object only when all four bits are set, after endStructure has closed the structure.
 * Encoding writes the same four elements in index order.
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

object InternationaalTussenSerializer : GeneratedSerializer<InternationaalTussen> {
    /**
     * The count 4 must equal the number of addElement calls below, and each element is marked
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.InternationaalTussen", this, 4)
        .apply {
            addElement("locatieAfkorting", false)
            addElement("locatieVolledig", false)
            addElement("vertrektijd", false)
            addElement("aankomsttijd", false)
        }

    override fun deserialize(decoder: Decoder): InternationaalTussen {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        var bits0 = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null
        var vertrektijd: StopTijd? = null
        var aankomsttijd: StopTijd? = null
        var loop = true
        while (loop) {
            // An index of -1 means no elements remain and stops the loop. An index above 3 throws
            // UnknownFieldException.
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
                    // Both time elements use StopTijdSerializer, so only the index, 2 or 3,
                    // decides whether a value lands in vertrektijd or aankomsttijd.
                    vertrektijd = compositeDecoder.decodeSerializableElement(desc, 2, StopTijdSerializer, vertrektijd)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    // The earlier aankomsttijd is passed as the previous value, so a repeated
                    // element is decoded again and replaces it.
                    aankomsttijd = compositeDecoder.decodeSerializableElement(desc, 3, StopTijdSerializer, aankomsttijd)
                    bits0 = bits0 or 0x00000008
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // Every element is required
        if ((bits0 and 0x0000000f) != 0x0000000f) {
            // Example: if vertrektijd is absent, bits0 is 1 or 2 or 8 = 0x0b, and 0x0b and 0x0f
            // gives 0x0b. This call then throws MissingFieldException, so the !! operators below
            // never see null.
            throwMissingFieldException(bits0, 0x0000000f, desc)
        }
        return InternationaalTussen(
            locatieAfkorting = locatieAfkorting!!,
            locatieVolledig = locatieVolledig!!,
            vertrektijd = vertrektijd!!,
            aankomsttijd = aankomsttijd!!
        )
    }

    /**
     * Writes all four elements in index order. Swapping the two StopTijd lines would silently
     * exchange the two times on the next decode.
     */
    override fun serialize(encoder: Encoder, value: InternationaalTussen) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        compositeEncoder.encodeStringElement(desc, 0, value.locatieAfkorting)
        compositeEncoder.encodeStringElement(desc, 1, value.locatieVolledig)
        compositeEncoder.encodeSerializableElement(desc, 2, StopTijdSerializer, value.vertrektijd)
        compositeEncoder.encodeSerializableElement(desc, 3, StopTijdSerializer, value.aankomsttijd)
        compositeEncoder.endStructure(desc)
    }

    /**
     * One serializer per element in index order; the two StopTijdSerializer entries correspond to
     * vertrektijd and aankomsttijd.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StopTijdSerializer,
        StopTijdSerializer
    )
}
