/*
 * Encodes and decodes VertrekStop as a seven-element structure in constructor order. deserialize
 * collects elements in any order the decoder reports, stores each in a nullable local and sets one
 * bit of seen per index. It rejects unknown indices, and after DECODE_DONE it rejects input that
 * lacks any of the seven bits. The materieeldelen list at index 6 goes through
 * VertrekStop.serializers[6], and the nested values use the StopTijd, StopSpoor, Wts and Tunnel
 * serializer objects. serialize writes the same seven elements in index order with the same
 * serializers.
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

object VertrekStopSerializer : GeneratedSerializer<VertrekStop> {
    /**
     * The serial name ends in BriberiaStop.Vertrek. All seven elements are required, and their
     * order fixes the indices used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.Vertrek",
        VertrekStopSerializer,
        7,
    ).apply {
        addElement("locatieAfkorting", false)
        addElement("locatieVolledig", false)
        addElement("vertrektijd", false)
        addElement("vertrekperron", false)
        addElement("wts", false)
        addElement("tunnel", false)
        addElement("materieeldelen", false)
    }

    /**
     * Unlike TussenStopSerializer there is no aankomsttijd, so wts and tunnel shift to indices 4
     * and 5 and the list moves to index 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            StopTijdSerializer,
            StopSpoorSerializer,
            WtsSerializer,
            TunnelSerializer,
            VertrekStop.serializers[6]!!,
        )

    override fun deserialize(decoder: Decoder): VertrekStop = decoder.decodeStructure(descriptor) {
        // Only index 6 of this companion array is read; the other slots are null.
        val serializers = VertrekStop.serializers
        // One bit per element, set once that element has been decoded
        var seen = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null
        var vertrektijd: StopTijd? = null
        var vertrekperron: StopSpoor? = null
        var wts: Wts? = null
        var tunnel: Tunnel? = null
        var materieeldelen: List<MaterieelDeel>? = null

        @Suppress("Unchecked")
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    // Strings are read directly, and a repeated key overwrites the earlier value.
                    locatieAfkorting = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    locatieVolledig = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    vertrektijd = decodeSerializableElement(descriptor, 2, StopTijdSerializer, vertrektijd)
                    seen = seen or 0x4
                }
                3 -> {
                    vertrekperron = decodeSerializableElement(descriptor, 3, StopSpoorSerializer, vertrekperron)
                    seen = seen or 0x8
                }
                4 -> {
                    wts = decodeSerializableElement(descriptor, 4, WtsSerializer, wts)
                    seen = seen or 0x10
                }
                5 -> {
                    tunnel = decodeSerializableElement(descriptor, 5, TunnelSerializer, tunnel)
                    seen = seen or 0x20
                }
                6 -> {
                    // The slot is typed KSerializer<Any?>, so the list must be cast back to
                    // List<MaterieelDeel>.
                    materieeldelen =
                        decodeSerializableElement(
                            descriptor,
                            6,
                            serializers[6]!!,
                            materieeldelen,
                        ) as List<MaterieelDeel>
                    seen = seen or 0x40
                }

                // Any index outside 0..6 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }

        // The seven bits together make 0x7f. Example: input without vertrekperron gives 0x7f minus
        // 0x8 = 0x77, which is not 0x7f, so vertrekperron is reported missing.
        if ((seen and 0x7f) != 0x7f) {
            throwMissingFieldException(seen, 0x7f, descriptor)
        }

        // Each local is non-null after the mask check, so the casts succeed.
        @Suppress("Unchecked")
        VertrekStop(
            locatieAfkorting as String,
            locatieVolledig as String,
            vertrektijd as StopTijd,
            vertrekperron as StopSpoor,
            wts as Wts,
            tunnel as Tunnel,
            materieeldelen as List<MaterieelDeel>,
        )
    }

    /**
     * Writes indices 0..6 in order. Index 6 uses the same list serializer that deserialize reads
     * with.
     */
    override fun serialize(encoder: Encoder, value: VertrekStop) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.locatieAfkorting)
            encodeStringElement(descriptor, 1, value.locatieVolledig)
            encodeSerializableElement(descriptor, 2, StopTijdSerializer, value.vertrektijd)
            encodeSerializableElement(descriptor, 3, StopSpoorSerializer, value.vertrekperron)
            encodeSerializableElement(descriptor, 4, WtsSerializer, value.wts)
            encodeSerializableElement(descriptor, 5, TunnelSerializer, value.tunnel)
            encodeSerializableElement(
                descriptor,
                6,
                VertrekStop.serializers[6]!!,
                value.materieeldelen,
            )
        }
    }
}
