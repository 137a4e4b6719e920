/*
 * Encodes and decodes VervallenStop as a structure of two required String elements. Unlike the
 * other stop serializers it needs no companion serializer array, because both elements go through
 * decodeStringElement and encodeStringElement. deserialize collects the elements in any order and
 * marks bits 0x1 and 0x2. It fails on an unknown index or when either element is absent. serialize
 * writes both elements in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package briberia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VervallenStopSerializer : GeneratedSerializer<VervallenStop> {
    /**
     * The serial name ends in BriberiaStop.Vervallen. Element order 0 then 1 must match
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.Vervallen",
        VervallenStopSerializer,
        2,
    ).apply {
        addElement("locatieAfkorting", false)
        addElement("locatieVolledig", false)
    }

    /**
     * Both elements are plain strings, so the same built-in String serializer appears twice.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): VervallenStop = decoder.decodeStructure(descriptor) {
        // One bit per element, set once that element has been decoded
        var seen = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null

        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated key overwrites the earlier string.
                    locatieAfkorting = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    locatieVolledig = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                // Indices other than 0 and 1 raise UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }

        // Example: if only locatieAfkorting is present, seen is 0x1, and 0x1 and 0x3 is 0x1, not
        // 0x3, so locatieVolledig is reported missing.
        if ((seen and 0x3) != 0x3) {
            throwMissingFieldException(seen, 0x3, descriptor)
        }

        // Both bits are set here, so neither cast meets null.
        @Suppress("Unchecked")
        VervallenStop(locatieAfkorting as String, locatieVolledig as String)
    }

    /**
     * Writes both strings in index order, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: VervallenStop) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.locatieAfkorting)
            encodeStringElement(descriptor, 1, value.locatieVolledig)
        }
    }
}
