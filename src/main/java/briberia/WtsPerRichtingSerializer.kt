/*
 * Serializes WtsPerRichting using the capitalised forms of the property names as element names.
 * Richting and Perron are required and are tracked in a bitmask during decoding. The seven
 * optional elements start from the class defaults and are overwritten only when present. On
 * encoding, each optional element is written only when it differs from its default or the encoder
 * asks for defaults, so decoding an omitted element restores the same value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WtsPerRichtingSerializer : GeneratedSerializer<WtsPerRichting> {
    /**
     * Nine elements; indices 0 to 8 must line up with childSerializers, the when branches in
     * deserialize and the encode calls in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.WtsPerRichting", this, 9)
            .apply {
                // Element names differ in case from the property names, so input must use the
                // capitalised forms such as Perron.
                addElement("Richting", isOptional = false)
                addElement("Perron", isOptional = false)
                addElement("VertrekOpBasisVanSein", isOptional = true)
                addElement("VertrekOpBasisVanKlok", isOptional = true)
                addElement("VertrekSeinlichtAanwezig", isOptional = true)
                addElement("Boog", isOptional = true)
                addElement("MedewerkerkastAanwezig", isOptional = true)
                addElement("AftellerVertrekSeinlicht", isOptional = true)
                addElement("AftellerVoorSpoorwegOvergang", isOptional = true)
            }

    /**
     * Follows the descriptor order: index 4 is the Aanwezigheid serializer, and the rest are
     * strings and booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(),
            Boolean.serializer(), Boolean.serializer(),
            Aanwezigheid.serializer(),
            Boolean.serializer(), Boolean.serializer(),
            Boolean.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): WtsPerRichting {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var richting: String? = null
        var perron: String? = null
        // These starting values mirror the constructor defaults, so absent optional elements
        // decode to the same object that was encoded.
        var vertrekOpBasisVanSein = false
        var vertrekOpBasisVanKlok = false
        var vertrekSeinlichtAanwezig: Aanwezigheid = Aanwezigheid.Nee
        var boog = false
        var medewerkerkastAanwezig = false
        var aftellerVertrekSeinlicht = false
        var aftellerVoorSpoorwegOvergang = false
        // bits of the required elements that were read
        var seen = 0
        var running = true
        while (running) {
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> running = false
                // Only indices 0 and 1 set bits; optional elements leave seen unchanged.
                0 -> { richting = dec.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { perron = dec.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> vertrekOpBasisVanSein = dec.decodeBooleanElement(desc, 2)
                3 -> vertrekOpBasisVanKlok = dec.decodeBooleanElement(desc, 3)
                // Decodes the enum element with the same Aanwezigheid serializer that
                // childSerializers and serialize use.
                4 -> vertrekSeinlichtAanwezig = dec.decodeSerializableElement(desc, 4, Aanwezigheid.serializer(), vertrekSeinlichtAanwezig)
                5 -> boog = dec.decodeBooleanElement(desc, 5)
                6 -> medewerkerkastAanwezig = dec.decodeBooleanElement(desc, 6)
                7 -> aftellerVertrekSeinlicht = dec.decodeBooleanElement(desc, 7)
                8 -> aftellerVoorSpoorwegOvergang = dec.decodeBooleanElement(desc, 8)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // Example: input with Richting but no Perron gives seen = 1, so Perron is reported
        // missing; optional fields never affect this check.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
        // The non-null assertions follow from the mask check; every other value is either decoded
        // or still at its default.
        return WtsPerRichting(
            richting!!,
            perron!!,
            vertrekOpBasisVanSein, vertrekOpBasisVanKlok, vertrekSeinlichtAanwezig,
            boog, medewerkerkastAanwezig, aftellerVertrekSeinlicht, aftellerVoorSpoorwegOvergang
        )
    }

    override fun serialize(encoder: Encoder, value: WtsPerRichting) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.richting)
        enc.encodeStringElement(desc, 1, value.perron)
        // Example: a false vertrekOpBasisVanSein is omitted when defaults are not forced, and
        // decoding then restores false.
        if (enc.shouldEncodeElementDefault(desc, 2) || value.vertrekOpBasisVanSein)
            enc.encodeBooleanElement(desc, 2, value.vertrekOpBasisVanSein)
        if (enc.shouldEncodeElementDefault(desc, 3) || value.vertrekOpBasisVanKlok)
            enc.encodeBooleanElement(desc, 3, value.vertrekOpBasisVanKlok)
        // The enum is omitted only when it equals Nee, the same default used in the class and in
        // deserialize.
        if (enc.shouldEncodeElementDefault(desc, 4) || value.vertrekSeinlichtAanwezig != Aanwezigheid.Nee)
            enc.encodeSerializableElement(desc, 4, Aanwezigheid.serializer(), value.vertrekSeinlichtAanwezig)
        if (enc.shouldEncodeElementDefault(desc, 5) || value.boog)
            enc.encodeBooleanElement(desc, 5, value.boog)
        if (enc.shouldEncodeElementDefault(desc, 6) || value.medewerkerkastAanwezig)
            enc.encodeBooleanElement(desc, 6, value.medewerkerkastAanwezig)
        if (enc.shouldEncodeElementDefault(desc, 7) || value.aftellerVertrekSeinlicht)
            enc.encodeBooleanElement(desc, 7, value.aftellerVertrekSeinlicht)
        if (enc.shouldEncodeElementDefault(desc, 8) || value.aftellerVoorSpoorwegOvergang)
            enc.encodeBooleanElement(desc, 8, value.aftellerVoorSpoorwegOvergang)
        enc.endStructure(desc)
    }
}
