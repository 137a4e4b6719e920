/*
 * Converts Aankomst to and from any kotlinx.serialization format as a five-element structure whose
 * indices 0 to 4 follow the addElement order. Decoding accepts elements in whatever order the
 * decoder reports them and records each one as a bit in bits0. It builds the object only after
 * endStructure, and only when all five bits are set. The list element uses the ArrayListSerializer
 * cached in Aankomst.childSerializers, so encoding, decoding and childSerializers all depend on
 * slot 4 of that array.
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

object AankomstSerializer : GeneratedSerializer<Aankomst> {
    /**
     * The element count 5 must equal the number of addElement calls. The false flag marks each
     * element as not optional, so no element has a default value to fall back on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.Aankomst", this, 5)
        .apply {
            addElement("locatieAfkorting", false)
            addElement("locatieVolledig", false)
            addElement("aankomsttijd", false)
            addElement("aankomstperron", false)
            addElement("materieeldelen", false)
        }

    override fun deserialize(decoder: Decoder): Aankomst {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val cachedChildSerializers: Array<KSerializer<*>?> = Aankomst.childSerializers
        var bits0 = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null
        var aankomsttijd: StopTijd? = null
        var aankomstperron: StopSpoor? = null
        var materieeldelen: List<MaterieelDeel>? = null
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop. Any index outside 0 to 4 is rejected as an unknown field.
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
                    // The current value is passed as the previous value. A repeated element is
                    // decoded again and replaces the earlier one, while its bit simply stays set.
                    aankomsttijd = compositeDecoder.decodeSerializableElement(desc, 2, StopTijdSerializer, aankomsttijd)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    aankomstperron = compositeDecoder.decodeSerializableElement(desc, 3, StopSpoorSerializer, aankomstperron)
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    // The unchecked cast relies on slot 4 of Aankomst.childSerializers holding a
                    // list serializer of MaterieelDeel.
                    materieeldelen = compositeDecoder.decodeSerializableElement(desc, 4, cachedChildSerializers[4]!!, materieeldelen) as List<MaterieelDeel>?
                    bits0 = bits0 or 0x00000010
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before the presence check, so a missing element is reported only
        // after the whole input structure has been consumed.
        compositeDecoder.endStructure(desc)
        // Every element is required
        if ((bits0 and 0x0000001f) != 0x0000001f) {
            // Example: if materieeldelen never arrived, bits0 is 0x0f. Then 0x0f and 0x1f gives
            // 0x0f, not 0x1f, so this call throws MissingFieldException. This is why the !!
            // operators below cannot fail.
            throwMissingFieldException(bits0, 0x0000001f, desc)
        }
        return Aankomst(
            locatieAfkorting = locatieAfkorting!!,
            locatieVolledig = locatieVolledig!!,
            aankomsttijd = aankomsttijd!!,
            aankomstperron = aankomstperron!!,
            materieeldelen = materieeldelen!!
        )
    }

    /**
     * Writes all five elements in index order with nothing skipped, since none is optional. The
     * slot 4 cast carries the same dependency as in deserialize.
     */
    override fun serialize(encoder: Encoder, value: Aankomst) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val cachedChildSerializers: Array<KSerializer<*>?> = Aankomst.childSerializers
        compositeEncoder.encodeStringElement(desc, 0, value.locatieAfkorting)
        compositeEncoder.encodeStringElement(desc, 1, value.locatieVolledig)
        compositeEncoder.encodeSerializableElement(desc, 2, StopTijdSerializer, value.aankomsttijd)
        compositeEncoder.encodeSerializableElement(desc, 3, StopSpoorSerializer, value.aankomstperron)
        compositeEncoder.encodeSerializableElement(desc, 4, cachedChildSerializers[4] as KSerializer<List<MaterieelDeel>>, value.materieeldelen)
        compositeEncoder.endStructure(desc)
    }

    /**
     * Returns one serializer per element in index order. Slot 4 reuses the same cached instance
     * that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StopTijdSerializer,
        StopSpoorSerializer,
        Aankomst.childSerializers[4]!!
    )
}
