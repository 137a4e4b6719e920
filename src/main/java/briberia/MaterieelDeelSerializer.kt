/*
 * Encodes and decodes MaterieelDeel as a structure of four elements in constructor order: status,
 * nummer, type, aantalBakken. The descriptor names the elements, and childSerializers lists the
 * serializer for each one. deserialize and serialize use the same sources: slot 0 of
 * MaterieelDeel.serializers for status, the MaterieelNummer and MaterieelType serializer objects
 * for indices 1 and 2, and plain Int encoding for index 3. Decoding takes elements in whatever
 * order the decoder reports them and records each in a bitmask. It fails if an unknown index
 * appears or if any of the four elements is absent.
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

object MaterieelDeelSerializer : GeneratedSerializer<MaterieelDeel> {
    /**
     * The element order here sets the indices that deserialize and serialize rely on. The false
     * flag marks all four elements as not optional, which is why the mask check requires all of
     * them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "nl.ns.mijnvertrektijd.shared.domain.briberia.MaterieelDeel",
        MaterieelDeelSerializer,
        4,
    ).apply {
        addElement("status", false)
        addElement("nummer", false)
        addElement("type", false)
        addElement("aantalBakken", false)
    }

    /**
     * Order must match the descriptor. Slot 0 throws NullPointerException if
     * MaterieelDeel.serializers[0] is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MaterieelDeel.serializers[0]!!,
            MaterieelNummerSerializer,
            MaterieelTypeSerializer,
            Int.serializer(),
        )

    override fun deserialize(decoder: Decoder): MaterieelDeel = decoder.decodeStructure(descriptor) {
        val serializers = MaterieelDeel.serializers
        // One bit per element, set once that element has been decoded
        var seen = 0
        var status: MaterieelStatus? = null
        var nummer: MaterieelNummer? = null
        var type: MaterieelType? = null
        // Int has no null state, so the default 0 cannot show absence; whether aantalBakken
        // arrived is known only from bit 0x8.
        var aantalBakken = 0

        @Suppress("Unchecked")
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    // The slot is typed KSerializer<Any?>, so the result is cast back to
                    // MaterieelStatus. A repeated status key is decoded again and replaces the
                    // stored value.
                    status = decodeSerializableElement(descriptor, 0, serializers[0]!!, status) as MaterieelStatus
                    seen = seen or 0x1
                }
                1 -> {
                    nummer = decodeSerializableElement(descriptor, 1, MaterieelNummerSerializer, nummer)
                    seen = seen or 0x2
                }
                2 -> {
                    type = decodeSerializableElement(descriptor, 2, MaterieelTypeSerializer, type)
                    seen = seen or 0x4
                }
                3 -> {
                    aantalBakken = decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                // DECODE_DONE ends the loop. Any index outside 0..3 aborts with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }

        // Example: if only status and type arrived, seen is 0x1 or 0x4 = 0x5. Since 0x5 is not
        // 0xf, the missing-field error is raised for nummer and aantalBakken.
        if ((seen and 0xf) != 0xf) {
            throwMissingFieldException(seen, 0xf, descriptor)
        }

        // Past the mask check every nullable local has been assigned, so these casts only narrow
        // the type.
        MaterieelDeel(status as MaterieelStatus, nummer as MaterieelNummer, type as MaterieelType, aantalBakken)
    }

    /**
     * Writes all four elements in index order, using the same serializers that deserialize reads
     * with.
     */
    override fun serialize(encoder: Encoder, value: MaterieelDeel) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, MaterieelDeel.serializers[0]!!, value.status)
            encodeSerializableElement(descriptor, 1, MaterieelNummerSerializer, value.nummer)
            encodeSerializableElement(descriptor, 2, MaterieelTypeSerializer, value.type)
            encodeIntElement(descriptor, 3, value.aantalBakken)
        }
    }
}
