/*
 * Serializes StopTijd as four elements written in a fixed order and reads them back in whatever
 * order the decoder yields. OffsetDateTime values go through a contextual serializer, which is
 * looked up in the format's serializers module. The first three elements are required and are
 * checked with a bitmask after decoding. The fourth, the delayed time, is optional: when it is
 * absent it is rebuilt from tijd and the delay, which lets serialize omit it whenever it equals
 * that derived value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.OffsetDateTime

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StopTijdSerializer : GeneratedSerializer<StopTijd> {
    /**
     * Shared by elements 0 and 3 and resolved from the serializers module when encoding or
     * decoding.
     */
    private val odtSer = ContextualSerializer(OffsetDateTime::class)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.StopTijd", this, 4)
            .apply {
                addElement("tijd", isOptional = false)
                addElement("vertragingInSeconden", isOptional = false)
                addElement("isDint", isOptional = false)
                // Optional, so a format may skip it, and deserialize then falls back to tijd plus
                // the delay.
                addElement("tijdInclVertraging", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(odtSer, Long.serializer(), Boolean.serializer(), odtSer)

    override fun deserialize(decoder: Decoder): StopTijd {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var tijd: OffsetDateTime? = null
        var vertrag = 0L
        var isDint = false
        var inclVertraging: OffsetDateTime? = null
        // bits of the required elements that were read
        var seen = 0
        var running = true
        while (running) {
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> running = false
                // Bit 1 marks tijd, bit 2 the delay and bit 4 isDint, so a complete read gives 7.
                0 -> { tijd = dec.decodeSerializableElement(desc, 0, odtSer, tijd); seen = seen or 1 }
                1 -> { vertrag = dec.decodeLongElement(desc, 1); seen = seen or 2 }
                2 -> { isDint = dec.decodeBooleanElement(desc, 2); seen = seen or 4 }
                3 -> inclVertraging = dec.decodeSerializableElement(desc, 3, odtSer, inclVertraging)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // Example: input with only tijd and isDint gives seen = 5, and 5 and 7 is 5, so the delay
        // is reported missing.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, desc)
        // Non-null here because bit 1 is set only after tijd has been assigned.
        val t = tijd!!
        // Example: tijd 10:00 and a delay of 120 with no element 3 gives 10:02.
        return StopTijd(t, vertrag, isDint, inclVertraging ?: t.plusSeconds(vertrag))
    }

    override fun serialize(encoder: Encoder, value: StopTijd) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeSerializableElement(desc, 0, odtSer, value.tijd)
        enc.encodeLongElement(desc, 1, value.vertragingInSeconden)
        enc.encodeBooleanElement(desc, 2, value.isDint)
        // tijdInclVertraging is only written when it differs from the value derived from tijd
        if (enc.shouldEncodeElementDefault(desc, 3) || value.tijdInclVertraging != value.tijd.plusSeconds(value.vertragingInSeconden))
            enc.encodeSerializableElement(desc, 3, odtSer, value.tijdInclVertraging)
        enc.endStructure(desc)
    }
}
