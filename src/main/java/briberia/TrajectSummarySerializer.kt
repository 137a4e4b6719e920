/*
 * Serializes TrajectSummary as two required string elements, written in declaration order and
 * accepted in any order on read. Deserialize records in a bitmask which elements arrived and
 * builds the object after endStructure only when both were seen. An unknown index raises
 * UnknownFieldException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TrajectSummarySerializer : GeneratedSerializer<TrajectSummary> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.TrajectSummary", this, 2)
            .apply {
                addElement("vertrekLocatieAfkorting", isOptional = false)
                addElement("aankomstLocatieAfkorting", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TrajectSummary {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var vertrek: String? = null
        var aankomst: String? = null
        // bits of the required elements that were read
        var seen = 0
        var running = true
        while (running) {
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> running = false
                // Bit 1 marks the departure and bit 2 the arrival; a repeated element overwrites
                // the earlier value.
                0 -> { vertrek = dec.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { aankomst = dec.decodeStringElement(desc, 1); seen = seen or 2 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // Example: with only the departure present, seen = 1, and 1 and 3 is 1, so the arrival is
        // reported missing.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
        // The !! assertions hold because the mask check above throws unless both strings were
        // assigned.
        return TrajectSummary(
            vertrek!!,
            aankomst!!
        )
    }

    override fun serialize(encoder: Encoder, value: TrajectSummary) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.vertrekLocatieAfkorting)
        enc.encodeStringElement(desc, 1, value.aankomstLocatieAfkorting)
        enc.endStructure(desc)
    }
}
