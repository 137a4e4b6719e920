/*
 * Encodes and decodes BriberiaIdentificatie as a two-element structure: an Int, then a LocalDate
 * obtained through the contextual serializer in BriberiaIdentificatie.childSerializers. Decoding
 * loops until the decoder reports no more elements and marks each element seen in bits0. It
 * refuses to build the object unless both elements were present.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.LocalDate

/**
 * Serializer for BriberiaIdentificatie. Element indices follow the order added below (nummer 0,
 * datum 1), and deserialize, serialize and childSerializers all rely on that order.
 */
object BriberiaIdentificatieSerializer : GeneratedSerializer<BriberiaIdentificatie> {
    /**
     * The size 2 must match the two addElement calls. The false flag marks both elements as
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaIdentificatie", this, 2)
        .apply {
            addElement("nummer", false)
            addElement("datum", false)
        }

    override fun deserialize(decoder: Decoder): BriberiaIdentificatie {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val cachedChildSerializers: Array<KSerializer<*>?> = BriberiaIdentificatie.childSerializers
        var bits0 = 0
        // nummer starts at 0 only because an Int cannot be null. The bit check below keeps that
        // placeholder from ever reaching the constructor when nummer is absent.
        var nummer: Int = 0
        var datum: LocalDate? = null
        var loop = true
        while (loop) {
            val elementIndex: Int = compositeDecoder.decodeElementIndex(desc)
            when (elementIndex) {
                -1 -> loop = false
                0 -> {
                    nummer = compositeDecoder.decodeIntElement(desc, 0)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    // The result is cast back to LocalDate? because the cached serializer is typed
                    // KSerializer<*>. The existing datum is passed as the previous value, so a
                    // repeated element replaces it.
                    datum = compositeDecoder.decodeSerializableElement(desc, 1, cachedChildSerializers[1]!!, datum) as LocalDate?
                    bits0 = bits0 or 0x00000002
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // Every element is required
        if ((bits0 and 0x00000003) != 0x00000003) {
            // Example: input holding only nummer leaves bits0 at 1, and 1 and 3 gives 1, so this
            // throws MissingFieldException for datum. This is why datum!! below cannot fail.
            throwMissingFieldException(bits0, 0x00000003, desc)
        }
        return BriberiaIdentificatie(
            nummer = nummer,
            datum = datum!!
        )
    }

    override fun serialize(encoder: Encoder, value: BriberiaIdentificatie) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val cachedChildSerializers: Array<KSerializer<*>?> = BriberiaIdentificatie.childSerializers
        compositeEncoder.encodeIntElement(desc, 0, value.nummer)
        // The unchecked cast depends on slot 1 of BriberiaIdentificatie.childSerializers being a
        // LocalDate serializer.
        compositeEncoder.encodeSerializableElement(desc, 1, cachedChildSerializers[1] as KSerializer<LocalDate>, value.datum)
        compositeEncoder.endStructure(desc)
    }

    /**
     * Slot 1 returns the same ContextualSerializer instance used in serialize and deserialize, so
     * the reported serializers follow element index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        BriberiaIdentificatie.childSerializers[1]!!
    )
}
