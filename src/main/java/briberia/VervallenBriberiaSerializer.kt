/*
 * Encodes VervallenBriberia as three elements: treinnummer, datum and the optional identificatie.
 * It decodes them back through the class's internal constructor. The LocalDate serializer comes
 * from slot 1 of VervallenBriberia.childSerializers(), and BriberiaIdentificatieSerializer is used
 * directly at index 2. serialize skips identificatie when it matches the id derived from
 * treinnummer and datum, and deserialize derives it again when it is absent. bitMask tracks which
 * elements were read, and only the first two are required.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import java.time.LocalDate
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
object VervallenBriberiaSerializer : GeneratedSerializer<VervallenBriberia> {
    /**
     * Only identificatie is marked optional (true). treinnummer and datum must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.VervallenBriberia", this, 3).also { it.addElement("treinnummer", false); it.addElement("datum", false); it.addElement("identificatie", true) }

    override fun deserialize(decoder: Decoder): VervallenBriberia {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Only slot 1, the contextual LocalDate serializer, is read. Slots 0 and 2 are null.
        val serial = VervallenBriberia.childSerializers()
        var treinnummer = 0
        var datum: LocalDate? = null
        var identificatie: BriberiaIdentificatie? = null
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                0 -> { treinnummer = input.decodeIntElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { datum = input.decodeSerializableElement(desc, 1, serial[1] as KSerializer<LocalDate>, datum); bitMask = bitMask or (1 shl 1) }
                2 -> { identificatie = input.decodeSerializableElement(desc, 2, BriberiaIdentificatieSerializer, identificatie); bitMask = bitMask or (1 shl 2) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // Bits 0 and 1 are required, and bit 2, for a decoded identificatie, is masked off. For
        // example, treinnummer alone gives 1, and 1 and 3 is 1, so datum is reported missing.
        if (bitMask and 3 != 3) throwMissingFieldException(bitMask, 3, desc)
        val decodedDatum = datum!!

        // An absent identificatie is rebuilt from treinnummer and datum. For example, treinnummer
        // 1234 gives BriberiaIdentificatie(1234, datum), the same value serialize leaves out.
        return VervallenBriberia(treinnummer, decodedDatum, identificatie ?: BriberiaIdentificatie(treinnummer, decodedDatum))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serial = VervallenBriberia.childSerializers()
        // The companion's null slots are replaced with Int.serializer() and
        // BriberiaIdentificatieSerializer, which keeps the descriptor's index order.
        return arrayOf(Int.serializer(), serial[1]!!, BriberiaIdentificatieSerializer)
    }

    override fun serialize(encoder: Encoder, value: VervallenBriberia) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serial = VervallenBriberia.childSerializers()

        output.encodeIntElement(desc, 0, value.treinnummer)
        output.encodeSerializableElement(desc, 1, serial[1] as KSerializer<LocalDate>, value.datum)
        // identificatie is written when the format asks for defaults through
        // shouldEncodeElementDefault, or when it differs from BriberiaIdentificatie(treinnummer,
        // datum). Otherwise it is omitted.
        if (output.shouldEncodeElementDefault(desc, 2) || value.identificatie != BriberiaIdentificatie(value.treinnummer, value.datum)) output.encodeSerializableElement(desc, 2, BriberiaIdentificatieSerializer, value.identificatie)

        output.endStructure(desc)
    }
}
