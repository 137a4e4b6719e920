/*
 * Encodes RijdendBriberia as a five-element structure and rebuilds it on decoding, including the
 * identificatie that the data class holds outside its primary constructor. Each method calls
 * RijdendBriberia.childSerializers() and casts slots 1 to 3 by index for datum, stops and type,
 * while Int and BriberiaIdentificatieSerializer are used directly for the null slots. serialize
 * omits identificatie when it equals the id derived from treinnummer and datum. deserialize
 * recreates that same id when the element is absent, so the value comes back equal in either case.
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
object RijdendBriberiaSerializer : GeneratedSerializer<RijdendBriberia> {
    /**
     * Five elements, and only identificatie (index 4) is optional. Indexes must stay aligned with
     * RijdendBriberia.childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.RijdendBriberia", this, 5).also { it.addElement("treinnummer", false); it.addElement("datum", false); it.addElement("stops", false); it.addElement("type", false); it.addElement("identificatie", true) }

    override fun deserialize(decoder: Decoder): RijdendBriberia {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Slots 1 to 3 hold the LocalDate, stops list and BriberiaType serializers. Slots 0 and 4
        // are null and never read.
        val serial = RijdendBriberia.childSerializers()
        // This 0 is only a fallback: a missing treinnummer fails the mask check before the value
        // is used.
        var treinnummer = 0
        var datum: LocalDate? = null
        var stops: List<BriberiaStop>? = null
        var type: BriberiaType? = null
        var identificatie: BriberiaIdentificatie? = null
        var bitMask = 0


        loop@ while (true) {
            val i = input.decodeElementIndex(desc)

            when (i) {
                0 -> { treinnummer = input.decodeIntElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                // The contextual serializer looks up LocalDate in the decoder's SerializersModule,
                // so a serializer for it must be registered there. The value read so far is passed
                // in as previousValue.
                1 -> { datum = input.decodeSerializableElement(desc, 1, serial[1] as KSerializer<LocalDate>, datum); bitMask = bitMask or (1 shl 1) }
                2 -> { stops = input.decodeSerializableElement(desc, 2, serial[2] as KSerializer<List<BriberiaStop>>, stops); bitMask = bitMask or (1 shl 2) }
                3 -> { type = input.decodeSerializableElement(desc, 3, serial[3] as KSerializer<BriberiaType>, type); bitMask = bitMask or (1 shl 3) }
                4 -> { identificatie = input.decodeSerializableElement(desc, 4, BriberiaIdentificatieSerializer, identificatie); bitMask = bitMask or (1 shl 4) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        // Bits 0 to 3 must all be set (0xf = 15). Bit 4, for the optional identificatie, is masked
        // off. For example, a payload without stops gives 0b11011, which masks to 0b1011 = 11, so
        // stops is reported missing.
        if (bitMask and 0xf != 0xf) throwMissingFieldException(bitMask, 15, desc)
        val decodedDatum = datum!!
        val decodedStops = stops!!
        val decodedType = type!!

        // The internal constructor lets a decoded identificatie replace the one the class would
        // derive.
        return RijdendBriberia(treinnummer, decodedDatum, decodedStops, decodedType, identificatie ?: BriberiaIdentificatie(treinnummer, decodedDatum))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serial = RijdendBriberia.childSerializers()
        // Index 4 uses BriberiaIdentificatieSerializer directly because the companion leaves that
        // slot null.
        return arrayOf(Int.serializer(), serial[1]!!, serial[2]!!, serial[3]!!, BriberiaIdentificatieSerializer)
    }

    override fun serialize(encoder: Encoder, value: RijdendBriberia) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serial = RijdendBriberia.childSerializers()

        output.encodeIntElement(desc, 0, value.treinnummer)
        output.encodeSerializableElement(desc, 1, serial[1] as KSerializer<LocalDate>, value.datum)
        output.encodeSerializableElement(desc, 2, serial[2] as KSerializer<List<BriberiaStop>>, value.stops)
        output.encodeSerializableElement(desc, 3, serial[3] as KSerializer<BriberiaType>, value.type)
        // identificatie is written when the format asks for defaults through
        // shouldEncodeElementDefault, or when it differs from BriberiaIdentificatie(treinnummer,
        // datum). Otherwise it is left out, and deserialize rebuilds it.
        if (output.shouldEncodeElementDefault(desc, 4) || value.identificatie != BriberiaIdentificatie(value.treinnummer, value.datum)) output.encodeSerializableElement(desc, 4, BriberiaIdentificatieSerializer, value.identificatie)

        output.endStructure(desc)
    }
}
